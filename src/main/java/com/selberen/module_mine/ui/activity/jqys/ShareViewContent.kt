/*
 * When invoked as a composable, draws the activity's ShareView for the current detail value. The
 * state is read at each call, so recomposition picks up a newer value.
 */
package com.selberen.module_mine.ui.activity.jqys

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selberen.module_mine.bean.JieQiDetailBean

private class ShareViewContent(private val activity: JieQiYangShengActivity, private val jieQiDetailDelegate: State<JieQiDetailBean.DataBean?>) {
    @Composable
    operator fun invoke() {
        // jieQiDetail must already be loaded. A null value throws NullPointerException here.
        activity.ShareView(jieQiDetailDelegate.value!!)
    }
}

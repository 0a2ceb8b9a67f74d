/*
 * Composing the object renders the activity's XzysView with the current state values.
 */
package com.selberen.module_home.ui.activity.xzys_detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selberen.module_home.bean.XzysBean

/**
 * 星座运势详情页面内容
 */
internal class XzysDetailContent(
    private val activity: HomeXzysDetailActivity,
    private val xzysDetailBean: State<XzysBean.DataBean.DetailBean?>,
    private val curYsIndex: State<Int>,
) {
    @Composable
    operator fun invoke() {
        // Throws while xzysDetailBean is still null, before setDetailBean has filled it.
        activity.XzysView(xzysDetailBean.value!!, curYsIndex.value)
    }
}

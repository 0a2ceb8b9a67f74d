/*
 * Records a measured height into the view model just once. The height arrives as the callback's
 * argument and is written only while the observed state still reads zero.
 */
package com.selberen.module_mine.ui.activity.jqys

import androidx.compose.runtime.State
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class BgImgHeightCallback(private val activity: JieQiYangShengActivity, private val bgImgHeightDelegate: State<Int>) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // Only the first measured height is kept. Once the value is nonzero, later measurements
        // are ignored.
        if (bgImgHeightDelegate.value == 0) {
            activity.viewModel.bgImgHeight.value = it
        }
    }
}

/*
 * Size-change callback that accepts an IntSize and does nothing with it.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_result

import androidx.compose.ui.unit.IntSize

/**
 * lxtz 结果明细尺寸变化回调（不做处理）
 */
internal object LxtzResultDetailSizeListener : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
    }
}

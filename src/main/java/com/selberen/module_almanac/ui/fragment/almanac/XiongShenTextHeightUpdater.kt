package com.selberen.module_almanac.ui.fragment.almanac

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/** Stores the measured height of the xiong shen text. */
internal class XiongShenTextHeightUpdater(private val xiongShenTextHeight: MutableState<Int>) :
    (IntSize) -> Unit {
    /**
     * Only the height is stored, overwriting any earlier measurement.
     */
    override fun invoke(size: IntSize) {
        xiongShenTextHeight.value = size.height
    }
}

package com.selberen.module_almanac.ui.fragment.almanac

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/** Stores the measured height of the ji shen text. */
internal class JiShenTextHeightUpdater(private val jiShenTextHeight: MutableState<Int>) :
    (IntSize) -> Unit {
    /**
     * Called with the measured size on each layout; only the height is kept.
     */
    override fun invoke(size: IntSize) {
        jiShenTextHeight.value = size.height
    }
}

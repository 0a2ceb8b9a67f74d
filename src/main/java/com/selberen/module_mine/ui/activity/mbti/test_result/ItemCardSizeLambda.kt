/*
 * Passes only the height of a measured IntSize to the callback, dropping the width.
 */
package com.selberen.module_mine.ui.activity.mbti.test_result

import androidx.compose.ui.unit.IntSize

private class ItemCardSizeLambda(private val onUpdateHeight: (Int) -> Unit) :
    Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        onUpdateHeight(size.height)
    }
}

/*
 * Size-change callback that ignores every size it receives.
 */
package com.selberen.module_mine.ui.activity.zytz.test_result

import androidx.compose.ui.unit.IntSize

internal object ZytzTestResultLxtzSizeCallback : Function1<IntSize,Unit> {
    override fun invoke(p1: IntSize) {}
}

/*
 * Supplies a drawBehind function as a singleton object, so every caller shares the same instance.
 */
package com.selberen.module_almanac.ui.fragment.almanac

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.selberen.library_common.util.dp2px

// Draws two vertical divider lines that split the area into three equal columns.
internal object CompassDividerLines : Function1<DrawScope, Unit> {
    /**
     * Lines run the full height at one third and two thirds of the current width with a
     * dp2px(0.5f) stroke; for a 300 px width they fall at x = 100 and x = 200.
     */
    override fun invoke(drawBehind: DrawScope) {
        drawBehind.drawLine(
            Color(0xFFE8C1AC),
            Offset(drawBehind.size.width / 3, 0f),
            Offset(drawBehind.size.width / 3, drawBehind.size.height),
            dp2px(0.5f)
        )
        drawBehind.drawLine(
            Color(0xFFE8C1AC),
            Offset(drawBehind.size.width / 3 * 2, 0f),
            Offset(drawBehind.size.width / 3 * 2, drawBehind.size.height),
            dp2px(0.5f)
        )
    }
}

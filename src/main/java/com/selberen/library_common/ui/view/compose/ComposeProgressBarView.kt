/*
 * Draws a horizontal progress bar of fixed width and height in dp: a rounded background Box
 * holding a rounded fill Box whose width is the given percent of the total width.
 */
package com.selberen.library_common.ui.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ComposeProgressBarView(
    modifier: Modifier,
    width: Float,
    height: Float,
    bgColor: Color,
    valueBgColor: Color,
    percent: Float,
) {

    // Clamping to 0..100 keeps the fill from going negative or growing past the bar.
    val safePercent = when {
        percent < 0f -> 0f
        percent > 100f -> 100f
        else -> percent
    }

    // For example, a percent of 40 and a width of 200 give 80 dp of fill.
    val progressWidth = (safePercent * width / 100).dp

    // The caller's modifier runs before size, clip and background. A corner radius of half the
    // height gives pill-shaped ends.
    val bgModifier = Modifier.then(modifier).size(width = width.dp, height = height.dp)
        .clip(RoundedCornerShape((height / 2).dp))
        .background(bgColor)

    Box(
        modifier = bgModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The fill is anchored at the top start and spans the full bar height.
        val valueModifier =
            Modifier.fillMaxHeight()
                .width(progressWidth)
                .clip(RoundedCornerShape((height / 2).dp))
                .background(valueBgColor)

        Box(
            modifier = valueModifier,
        )
    }
}

/*
 * Draws the same fixed Chinese text, size and white color as XingZuoPeiDuiUnlockLabel2, as a
 * separate Box slot.
 */
package com.selberen.module_mine.ui.activity.xzpd

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

val XingZuoPeiDuiUnlockLabel3: @Composable BoxScope.() -> Unit = {
    Text(
        text = "点击解锁",
        fontSize = 12.sp,
        color = Color.White,
    )
}

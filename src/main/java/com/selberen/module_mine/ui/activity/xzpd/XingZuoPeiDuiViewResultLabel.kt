/*
 * A composable Box slot that draws a fixed Chinese label in white at 14sp, slightly larger than
 * the unlock labels.
 */
package com.selberen.module_mine.ui.activity.xzpd

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

val XingZuoPeiDuiViewResultLabel: @Composable BoxScope.() -> Unit = {
    Text(
        text = "查看配对结果",
        fontSize = 14.sp,
        color = Color.White,
    )
}

/*
 * Returns a composable Box slot that shows btns[index] at 14sp, white when isSelect is true and
 * otherwise a fixed ARGB color.
 */
package com.selberen.module_mine.ui.activity.sxys_detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * index must lie within btns, or the lookup throws once the slot is composed.
 */
fun ShengXiaoYunShiDetailButtonText(btns: List<String>, index: Int, isSelect: Boolean): @Composable BoxScope.() -> Unit = {
    Text(
        text = btns[index],
        fontSize = 14.sp,
        color = if (isSelect) Color.White else Color(0xFFDC8555),
    )
}

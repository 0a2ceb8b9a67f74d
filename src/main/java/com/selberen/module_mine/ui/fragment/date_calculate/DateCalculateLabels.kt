/*
 * File-level composable lambdas for an input placeholder and a calculate button label. Being
 * top-level vals, each is created once and shared by every caller.
 */
package com.selberen.module_mine.ui.fragment.date_calculate

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Has no receiver, so it fits a plain placeholder slot.
 */
val inputPlaceholder: (@Composable () -> Unit) = {
    Text(
        text = "请输入",
        color = Color(4286742399),
        fontSize = 14.sp
    )
}

/**
 * BoxScope receiver, so it fits a button's content slot.
 */
val calculateButtonLabel: (@Composable (BoxScope.() -> Unit)) = {
    Text(
        text = "计算",
        color = Color.White,
        fontSize = 13.sp
    )
}

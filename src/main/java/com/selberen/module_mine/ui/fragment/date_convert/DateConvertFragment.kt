package com.selberen.module_mine.ui.fragment.date_convert

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Label content for the convert button, drawn inside a Box: white, 13sp text.
 */
private val convertLabel: @Composable BoxScope.() -> Unit =
    {
        Text(
            text = "转换",
            color = Color.White,
            fontSize = 13.sp,
        )
    }

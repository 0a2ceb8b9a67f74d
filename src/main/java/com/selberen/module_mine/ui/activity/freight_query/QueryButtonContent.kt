package com.selberen.module_mine.ui.activity.freight_query

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Content of the query button
internal val queryButtonContent: @Composable BoxScope.() -> Unit = {
    Text(text = "查询", color = Color.White, fontSize = 14.sp)
}

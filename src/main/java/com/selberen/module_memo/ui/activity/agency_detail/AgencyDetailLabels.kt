/*
 * Holds two reusable composable lambdas, each drawing a fixed Text with its own color and font
 * size.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Members are internal vals holding lambdas, so code in the same module can pass them straight in
 * as slot content.
 */
object AgencyDetailLabels {

    // Label shown inside the record button
    internal val recordLabel: @Composable BoxScope.() -> Unit = {
        Text(
            text = "点击记录",
            color = Color.White,
            fontSize = 12.sp
        )
    }

    /**
     * Without a receiver scope it fits any composable slot, unlike the BoxScope label above; the
     * color is opaque ARGB gray.
     */
    internal val searchHint: @Composable () -> Unit = {
        Text(
            text = "搜索待办事项",
            color = Color(0xFF827F7F),
            fontSize = 11.sp
        )
    }
}

package com.selberen.module_memo.ui.activity.agency_detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Draws the manage-mode bottom bar's cancel label as 18sp text in the given primary color, called
 * from inside a box layout.
 */
internal class BottomManageCancelButton(
    private val primaryColor: Color,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        Text(
            text = "取消",
            color = primaryColor,
            fontSize = 18.sp,
        )
    }
}

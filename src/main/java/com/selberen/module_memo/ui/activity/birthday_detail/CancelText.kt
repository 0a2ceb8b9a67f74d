/*
 * Draws the 18sp cancel label "取消" inside a Box, in the given primary color, with no click
 * handling of its own.
 */
package com.selberen.module_memo.ui.activity.birthday_detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
fun BoxScope.CancelText(
    primaryColor: Color
) {
    Text(
        text = "取消",
        color = primaryColor,
        fontSize = 18.sp
    )
}

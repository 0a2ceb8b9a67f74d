package com.selberen.module_memo.ui.activity.birthday_detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 *  Content of the record button.
 */
internal val recordButtonContent: @Composable BoxScope.() -> Unit = {
    Text("点击记录", fontSize = 12.sp, color = Color.White)
}

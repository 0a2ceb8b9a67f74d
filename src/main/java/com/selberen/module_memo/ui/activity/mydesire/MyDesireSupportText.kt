/*
 * Composable list-item line showing a fixed message in white 15sp text.
 */
package com.selberen.module_memo.ui.activity.mydesire

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.MyDesireSupportText() {
    // The number is part of the literal string, not read from any state; the 20dp vertical padding
    // separates it from neighbouring items.
    Text(
        "已经有114人为您心愿祈福",
        color = Color.White,
        fontSize = 15.sp,
        modifier = Modifier.padding(vertical = 20.dp, horizontal = 0.dp),
    )
}

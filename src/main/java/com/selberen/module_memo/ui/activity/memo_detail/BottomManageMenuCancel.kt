/*
 * Renders one fixed text label as a composable BoxScope lambda, so an instance can fill a box
 * content slot.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

class BottomManageMenuCancel(private val primaryColor: Color) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The box scope is ignored; only the colour comes from the constructor.
        Text(
            "取消",
            color = primaryColor,
            fontSize = 18.sp
        )
    }
}

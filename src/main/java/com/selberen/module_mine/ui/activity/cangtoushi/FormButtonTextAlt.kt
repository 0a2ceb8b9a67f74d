/*
 * Same rendering as FormButtonText: invoked with a BoxScope, it draws btns[index] as 13sp text
 * tinted with the stored Color.
 */
package com.selberen.module_mine.ui.activity.cangtoushi

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class FormButtonTextAlt(
    private val btns: List<String>,
    private val index: Int,
    private val color: Color
) {
    @Composable
    operator fun invoke(composeButton: BoxScope) {
        // An index outside btns throws IndexOutOfBoundsException.
        val s = btns[index]
        Text(text = s, color = color, fontSize = 13.sp)
    }
}

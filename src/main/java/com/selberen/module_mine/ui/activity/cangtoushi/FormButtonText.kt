/*
 * Composable content, called with a BoxScope, that shows the string at position index of btns as
 * 13sp text in the given color.
 */
package com.selberen.module_mine.ui.activity.cangtoushi

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class FormButtonText(
    private val btns: List<String>,
    private val index: Int,
    private val color: Color
) {
    @Composable
    operator fun invoke(composeButton: BoxScope) {
        // An index outside btns throws here.
        val s = btns[index]
        Text(text = s, color = color, fontSize = 13.sp)
    }
}

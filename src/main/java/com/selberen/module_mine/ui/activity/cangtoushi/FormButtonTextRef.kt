/*
 * Draws btns[index] as 13sp text inside a BoxScope, reading its color from a shared LongRef at
 * composition time, so changes to the ref appear only when this recomposes.
 */
package com.selberen.module_mine.ui.activity.cangtoushi

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref

internal class FormButtonTextRef(
    private val btns: List<String>,
    private val index: Int,
    private val color: Ref.LongRef
) {
    @Composable
    operator fun invoke(composeButton: BoxScope) {
        val s = btns[index]
        // The ref holds the packed Color value, not an ARGB int.
        Text(text = s, color = Color(color.element.toULong()), fontSize = 13.sp)
    }
}

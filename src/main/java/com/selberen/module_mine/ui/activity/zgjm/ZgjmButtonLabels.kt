/*
 * Holds the start-interpretation label as a BoxScope composable. It fits a button content slot
 * typed BoxScope.() -> Unit and draws only text.
 */
package com.selberen.module_mine.ui.activity.zgjm

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Shared button label content, kept in one object so the same lambda instance is reused on every
 * recomposition.
 */
internal object ZgjmButtonLabels {
    /**
     * The white text draws no background of its own, so the button behind it must supply a darker
     * fill for the label to show.
     */
    internal val submitLabel: @Composable BoxScope.() -> Unit = {
        Text(text = "开始解梦", color = Color.White, fontSize = 14.sp)
    }
}

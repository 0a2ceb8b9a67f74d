/*
 * Provides the 立即排盘 label passed as ComposeButton content in ZiWeiDouShuActivity's form, where it
 * sits on the red gradient.
 */
package com.selberen.module_mine.ui.activity.zwds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Label content for the chart submit button, held once so recomposition reuses it.
 */
internal object ZwdsButtonLabels {
    /**
     * Text only. Size, shape and background all come from the button's modifier.
     */
    internal val submitLabel: @Composable BoxScope.() -> Unit = {
        Text(text = "立即排盘", color = Color.White, fontSize = 14.sp)
    }
}

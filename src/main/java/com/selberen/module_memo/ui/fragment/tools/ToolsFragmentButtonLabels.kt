/*
 * Supplies the text content that GradientButton in ToolsFragment draws inside its Box. One label
 * each goes to the empty-state record button, the new-birthday button, the More button and the
 * to-do record button.
 */
package com.selberen.module_memo.ui.fragment.tools

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Holds fixed button-label lambdas so each is built once and shared rather than recreated on every
 * recomposition; all use white 12sp text, so they expect a darker background.
 */
object ToolsFragmentButtonLabels {

    /**
     * Used by the empty row of any block whose list is empty.
     */
    internal var noDataRecordLabel: @Composable (BoxScope.() -> Unit) = {
        Text(
            text = "点击记录",
            color = Color.White,
            fontSize = 12.sp
        )
    }

    /**
     * Shown on the birthday block's button, next to the birthday count.
     */
    internal var newBirthdayLabel: @Composable (BoxScope.() -> Unit) = {
        Text(
            text = "新建生日",
            color = Color.White,
            fontSize = 12.sp
        )
    }

    /**
     * Shown at the right end of every block title.
     */
    internal var moreLabel: @Composable (BoxScope.() -> Unit) = {
        Text(
            text = "更多",
            color = Color.White,
            fontSize = 12.sp
        )
    }

    /**
     * Same text as noDataRecordLabel but a separate instance, so changing one label leaves the other
     * unchanged.
     */
    internal var agencyRecordLabel: @Composable (BoxScope.() -> Unit) = {
        Text(
            text = "点击记录",
            color = Color.White,
            fontSize = 12.sp
        )
    }
}

/*
 * Holds the two text slots used by the search screen: a small grey hint for the field and a button
 * label in the shared primary color. Both are internal vars, so code in this module can swap them
 * before they are composed.
 */
package com.selberen.module_mine.ui.activity.yszs_search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import com.selberen.library_common.R

object YszsSearchLabels {
    // Placeholder text of the search field
    internal var searchHint: @Composable () -> Unit = {
        Text(text = "输入你要搜索的内容", fontSize = 11.sp, color = Color(0xFF827F7F))
    }

    // Label of the search button
    internal var searchButtonLabel: @Composable BoxScope.() -> Unit = {
        Text(text = "搜索", fontSize = 14.sp, color = colorResource(R.color.primary))
    }
}

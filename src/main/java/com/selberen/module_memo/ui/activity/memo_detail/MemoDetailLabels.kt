/*
 * Holds two fixed text lambdas, a white label meant for a Box and a grey hint that needs no Box.
 * The object is created on first access, so each lambda is built once and then shared.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object MemoDetailLabels {

    /**
     * Callers reach both labels as RecordAndSearch.recordLabel and RecordAndSearch.searchHint, one
     * level below MemoDetailLabels.
     */
    object RecordAndSearch {
        /**
         * Label text drawn inside a Box: white, 12sp.
         */
        internal val recordLabel: @Composable BoxScope.() -> Unit = {
            Text(
                "点击记录",
                color = Color.White,
                fontSize = 12.sp
            )
        }

        /**
         * Grey 11sp hint text for the memo search field.
         */
        internal val searchHint: @Composable () -> Unit = {
            Text(
                "搜索备忘录",
                color = Color(0xFF827F7F),
                fontSize = 11.sp
            )
        }
    }
}

/*
 * Supplies a reusable footer row for lazy lists. The row is a small grey end-marker text with 20
 * dp of vertical padding, held as a composable lambda that an item call can take directly.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ListViewTheEndItem {
    /**
     * The content is stored as a lambda value rather than declared as a function, so one instance
     * serves every list that adds this footer.
     */
    val content: (@Composable LazyItemScope.() -> Unit) = {
        Text(
            text = "— The End —",
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp),
            color = Color(0xFF999999),
            fontSize = 10.sp,
        )
    }
}

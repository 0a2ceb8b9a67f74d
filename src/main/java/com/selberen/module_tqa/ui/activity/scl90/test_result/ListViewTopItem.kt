/*
 * Renders the list's top row by calling the activity's TopItemView from a LazyItemScope receiver.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ListViewTopItem(private val activity: Scl90TestResultActivity) {

    @Composable
    operator fun LazyItemScope.invoke() {
        activity.TopItemView()
    }
}

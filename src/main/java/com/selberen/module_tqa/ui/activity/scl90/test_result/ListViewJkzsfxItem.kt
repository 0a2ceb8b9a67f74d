/*
 * Adapts the activity's JkzsfxItemView into an operator invoke that takes LazyItemScope, so an
 * instance can be called like item content.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ListViewJkzsfxItem(val activity: Scl90TestResultActivity) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Delegates to the activity's JkzsfxItemView. The scope is unused.
        activity.JkzsfxItemView()
    }
}

/*
 * Adapts the activity's PgjyItemView into an operator invoke taking LazyItemScope, so an instance
 * is callable like lazy item content.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ListViewPgjyItem(val activity: Scl90TestResultActivity) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Delegates to the activity's PgjyItemView. The scope is unused.
        activity.PgjyItemView()
    }
}

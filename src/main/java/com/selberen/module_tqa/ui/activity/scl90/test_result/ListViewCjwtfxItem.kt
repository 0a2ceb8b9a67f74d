/*
 * Turns the activity's CjwtfxItemView into a value of type @Composable (LazyItemScope) -> Unit
 * that can be passed directly as lazy item content.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item that composes the activity's CjwtfxItemView; the activity is the receiver so its
 * member composables resolve.
 */
class ListViewCjwtfxItem constructor(
    private val activity: Scl90TestResultActivity
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) = with(activity){
        // The LazyItemScope argument is ignored. All layout comes from CjwtfxItemView.
        CjwtfxItemView()
    }

}

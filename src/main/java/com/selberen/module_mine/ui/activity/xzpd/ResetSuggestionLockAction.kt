/*
 * Sets the view model's isSuggestionLock to false, unlocking the content it hides.
 */
package com.selberen.module_mine.ui.activity.xzpd

class ResetSuggestionLockAction(private val activity: XingZuoPeiDuiActivity) : () -> Unit {
    override fun invoke() {
        (activity.viewModel as XingZuoPeiDuiViewModel).isSuggestionLock.value = false
    }
}

/*
 * Sets the view model's isAttentionLock to false, unlocking the content it hides.
 */
package com.selberen.module_mine.ui.activity.xzpd

class ResetAttentionLockAction(private val activity: XingZuoPeiDuiActivity) : () -> Unit {
    override fun invoke() {
        (activity.viewModel as XingZuoPeiDuiViewModel).isAttentionLock.value = false
    }
}

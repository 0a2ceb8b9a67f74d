/*
 * A single shared callback that does nothing, for places needing a () -> Unit.
 */
package com.selberen.module_account.ui.activity.userinfo

internal object ShowSelectImageDialogNoOpAction : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Closes the tip dialog whatever the granted flag is, then asks the activity to take a photo only
 * when it is true.
 */
package com.selberen.module_account.ui.activity.userinfo

import android.app.Dialog
import io.reactivex.rxjava3.functions.Consumer

internal class ShowSelectImageDialogDismissConsumer(
    private val dialogTip: Dialog,
    private val activity: UserInfoActivity,
) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        dialogTip.dismiss()
        if (granted) {
            activity.takePhoto()
        }
    }
}

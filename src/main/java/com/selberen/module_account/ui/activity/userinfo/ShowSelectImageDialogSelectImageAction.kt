/*
 * Calls the activity's selectImage whatever granted flag it receives, even false.
 */
package com.selberen.module_account.ui.activity.userinfo

internal class ShowSelectImageDialogSelectImageAction(
    private val activity: UserInfoActivity,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        activity.selectImage()
    }
}

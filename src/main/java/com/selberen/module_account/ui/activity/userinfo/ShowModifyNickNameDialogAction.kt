/*
 * Checks the nickname typed into the dialog and, when it is non-blank and short enough, sends it
 * with the current user's id to the view model.
 */
package com.selberen.module_account.ui.activity.userinfo

import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.ui.dialog.InputDialog
import com.selberen.library_common.util.ToastUtil

internal class ShowModifyNickNameDialogAction(
    private val dialog: InputDialog,
    private val activity: UserInfoActivity,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val nickName = dialog.getInput()
        if (nickName.isBlank()) {
            ToastUtil.show("请输入昵称")
            return true
        }
        // Length counts UTF-16 units, so five emoji of two units each give 10 and pass.
        if (nickName.length > 10) {
            ToastUtil.show("昵称不能超过10个字符")
            return true
        }
        activity.viewModel.modifyNickName(dialog.getInput(), UserInfoManager.userInfo!!.id)
        return true
    }
}

/*
 * Checks the surname and given name captured at construction. It either shows a toast or shows the
 * loading dialog and starts viewModel.scoringName.
 */
package com.selberen.module_home.ui.activity.scoring

import com.selberen.library_common.util.RegexUtil
import com.selberen.library_common.util.ToastUtil

internal class NameSubmitAction(
    private val xing: String,
    private val ming: String,
    private val activity: ScoringActivity,
) : () -> Unit {

    override fun invoke() {
        when {
            // The surname is checked first, so if both parts are empty only the surname toast
            // appears.
            xing.isEmpty() -> ToastUtil.show("请输入姓氏")
            ming.isEmpty() -> ToastUtil.show("请输入名")
            else -> {
                val name = xing + ming
                // Each part must be at most two characters and the joined name must pass
                // RegexUtil.isChineseString. A one-plus-two character name goes on; a
                // three-character surname gets the error toast.
                if (xing.length <= 2 && ming.length <= 2 && RegexUtil.isChineseString(name)) {
                    activity.showLoadingDialog()
                    activity.viewModel.scoringName(xing, ming)
                } else ToastUtil.show("请输入正确的姓名")
            }
        }
    }
}

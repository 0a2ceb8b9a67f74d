/*
 * Validates the form on submit. A blank name or an empty gender in the view model shows a toast
 * and stops, and otherwise the loading dialog opens before zwdsPaiPan starts.
 */
package com.selberen.module_mine.ui.activity.zwds

import com.selberen.library_common.util.ToastUtil

/**
 * The name is fixed when the instance is created, while the gender is read from the view model at
 * click time.
 */
class ZwdsFormSubmit(
    private val name: String,
    private val activity: ZiWeiDouShuActivity
)  : ()->Unit {
    override fun invoke() {
        when {
            name.isBlank() -> {
                ToastUtil.show("请输入姓名")
            }
            activity.viewModel.gender.value.isEmpty() -> {
                ToastUtil.show("请选择性别")
            }
            else -> {
                activity.showLoadingDialog()
                activity.viewModel.zwdsPaiPan()
            }
        }
    }
}

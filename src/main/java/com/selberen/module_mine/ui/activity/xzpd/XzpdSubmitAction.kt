/*
 * Refuses an empty sign with a toast, checking the boy's first. Otherwise it shows loading and
 * calls viewModel.xzpd, which reads the view model's own flows, not these strings.
 */
package com.selberen.module_mine.ui.activity.xzpd

import com.selberen.library_common.util.ToastUtil

class XzpdSubmitAction(private val boyXz: String, private val girlXz: String, private val activity: XingZuoPeiDuiActivity) : () -> Unit {
    override fun invoke() {
        if (boyXz.isEmpty()) {
            ToastUtil.show("请选择男生星座")
            return
        }
        if (girlXz.isEmpty()) {
            ToastUtil.show("请选择女生星座")
            return
        }
        activity.showLoadingDialog()
        activity.viewModel.xzpd()
    }
}

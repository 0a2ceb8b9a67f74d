/*
 * Click handler that validates the entered text and, only if it passes, asks the activity's view
 * model to generate with the current yayun, ticai and type values converted to Int. Checks run
 * blank, then Chinese-only, then length; the first failure shows a toast and returns.
 */
package com.selberen.module_mine.ui.activity.cangtoushi

import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_common.util.RegexUtil
import com.selberen.library_common.util.ToastUtil
import kotlin.jvm.internal.Lambda

internal class GenerateClickAction(
    private val ctsInput: String,
    private val activity: CangTouShiActivity
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (ctsInput.isBlank()) {
            ToastUtil.show("请输入内容")
            return
        }
        if (!RegexUtil.isChineseString(ctsInput)) {
            ToastUtil.show("请输入中文字符，或检查是否有空")
            return
        }
        // Eight characters pass; nine or more are rejected.
        if (ctsInput.length > 8) {
            ToastUtil.show("输入内容不能超过八个字符")
            return
        }
        // Logged only after all three checks pass.
        UMengHelper.onUMEvent(activity.context, "cts_start_generate")
        activity.showLoadingDialog()
        activity.viewModel.getCangTouShi(
            activity.viewModel.yayun.value.toInt(),
            activity.viewModel.ticai.value.toInt(),
            activity.viewModel.type.value.toInt(),
            ctsInput.trim())
    }
}

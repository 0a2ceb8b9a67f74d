/*
 * Checks the origin, then the destination, and shows a toast and stops at the first blank one;
 * only when both are filled does the freight query start.
 */
package com.selberen.module_mine.ui.activity.freight_query

import com.selberen.library_common.util.ToastUtil
import kotlin.text.isBlank

class FreightQuerySubmitAction(
    private val srcDress: String,
    private val destAddress: String,
    private val activity: FreightQueryActivity
) : () -> Unit {
    override fun invoke() {
        if (srcDress.isBlank()) {
            ToastUtil.show("请选择始发地")
            return
        }

        if (destAddress.isBlank()) {
            ToastUtil.show("请选择目的地")
            return
        }

        // The loading dialog opens before queryFreight is called.
        activity.showLoadingDialog()
        activity.viewModel.queryFreight()
    }
}

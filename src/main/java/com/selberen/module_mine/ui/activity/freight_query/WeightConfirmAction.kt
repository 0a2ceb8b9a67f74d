/*
 * Stores the weight typed into an InputDialog in the view model's weight, but only when it is at
 * least 1.
 */
package com.selberen.module_mine.ui.activity.freight_query

import com.selberen.library_common.ui.dialog.InputDialog
import com.selberen.library_common.util.ToastUtil

class WeightConfirmAction(
    private val dialog: InputDialog,
    private val activity: FreightQueryActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Empty or non-numeric input counts as an invalid weight
        val weight = dialog.getInput().toIntOrNull() ?: 0
        // Input "0" or "abc" becomes 0 and only shows a toast; "5" passes.
        if (weight < 1) {
            ToastUtil.show("重量必须大于等于1KG")
            return true
        }

        activity.viewModel.weight.value = weight
        return true
    }
}

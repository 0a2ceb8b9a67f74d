/*
 * A custom dialog, 316dp wide, built from an inflated layout with a confirm and a cancel button.
 */
package com.selberen.module_tqa.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomContainerLayout
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.R

class DailyTestResultAdvertDialog constructor(
    context: Context,
    val onConfirm: () -> Unit
) : CustomDialog(context) {
    init {
        // custom() is called before the width is set.
        custom()
        setWidth(dp2px(316))
    }

    override fun getView(root: ViewGroup): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.tqa_dialog_daily_test_result_advert, root, false)
        val btnConfirm = view.findViewById<CustomContainerLayout>(R.id.tqa_btn_confirm)
        val btnCancel = view.findViewById<CustomContainerLayout>(R.id.tqa_btn_cancel)
        btnConfirm.setOnClickListener {
            // onConfirm runs before dismiss, so the callback runs while the dialog is still
            // showing. Cancel only dismisses and never calls onConfirm.
            onConfirm()
            dismiss()
        }
        btnCancel.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun hasView() = true
}

/*
 * Shows a fixed-size unlock prompt and reports the user's choice through two callbacks. getView
 * inflates the layout and wires both buttons.
 */
package com.selberen.module_home.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.dp2px
import com.selberen.module_home.R

/**
 * 解锁短剧弹窗
 */
class DramaUnlockDialog(context: Context, val onConfirm: () -> Unit, val onCancel: () -> Unit) : CustomDialog(context) {

    init {
        custom(dp2px(10f))
        setSize(dp2px(288), dp2px(228))
    }

    override fun hasView(): Boolean = true

    override fun getView(root: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.home_dialog_drama_unlock, root, false)

        view.findViewById<CustomButton>(R.id.home_btn_confirm).setOnClickListener {
            // The callback runs before dismiss, so the caller acts while the dialog is still
            // showing; each button ends by closing the dialog.
            onConfirm()
            dismiss()
        }

        view.findViewById<CustomButton>(R.id.home_btn_cancel).setOnClickListener {
            onCancel()
            dismiss()
        }

        return view
    }
}

/*
 * Shows a fixed-size permission tip with a confirm button and a close icon, and passes the confirm
 * action to the caller as block. Only the confirm button runs block.
 */
package com.selberen.module_home.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.dp2px
import com.selberen.module_home.R

/**
 * 写入日历授权弹窗
 */
class WriteCalendarPermissionTipDialog(context: Context, val block: () -> Unit): CustomDialog(context) {

    init {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(false)

        setWidth(dp2px(288))
        setHeight(dp2px(288))
    }

    override fun hasView(): Boolean = true

    override fun getView(root: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.home_dialog_write_calendar_permission, root, false)

        view.findViewById<CustomButton>(R.id.home_btn).setOnClickListener {
            // The dialog closes first, then block runs. The close icon below only dismisses, so
            // block is never called from there.
            dismiss()
            block()
        }

        view.findViewById<ImageView>(R.id.home_iv_close).setOnClickListener {
            dismiss()
        }

        return view
    }
}

/*
 * Shows a fixed-size explanation panel, 345 by 382 dp converted to pixels with dp2px, inflated
 * from memo_dialog_fhd_explain in getView; its only interaction is a close icon that dismisses the
 * dialog.
 */
package com.selberen.module_memo.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.util.dp2px
import com.selberen.module_memo.R

class FhdExplainDialog(context: Context) : CustomDialog(context) {
    init {
        custom()
        setWidth(dp2px(345))
        setHeight(dp2px(382))
    }

    override fun getView(root: ViewGroup): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.memo_dialog_fhd_explain, root, false)

        val ivClose = view.findViewById<ImageView>(R.id.memo_iv_dialog_close)

        // Closing returns nothing to the caller because this dialog takes no callback.
        ivClose.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun hasView(): Boolean {
        return true
    }
}

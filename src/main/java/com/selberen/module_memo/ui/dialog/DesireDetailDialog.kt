/*
 * Shows a detail dialog sized 342 by 310 dp from a static layout, with the close image as its only
 * control.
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

class DesireDetailDialog(context: Context) : CustomDialog(context) {

    init {
        custom()
        setWidth(dp2px(342))
        setHeight(dp2px(310))
    }

    override fun getView(root: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.memo_dialog_desire_detail, root, false)
        val closeImageView = view.findViewById<ImageView>(R.id.memo_iv_dialog_close)
        // Tapping the close image is the only action in this view, and it dismisses the dialog.
        closeImageView.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun hasView(): Boolean {
        return true
    }
}

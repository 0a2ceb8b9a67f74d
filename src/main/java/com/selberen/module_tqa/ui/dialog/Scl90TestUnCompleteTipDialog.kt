/*
 * Shows a fixed-size tip dialog built from an inflated layout. The close icon only dismisses it,
 * while the button dismisses it and then runs the caller's block. getView inflates against the
 * given root without attaching it.
 */
package com.selberen.module_tqa.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.R

class Scl90TestUnCompleteTipDialog(
    context: Context,
    val block: () -> Unit
) : CustomDialog(context) {

    init {
        custom()
        // Width and height are given in dp, 269 by 202, and dp2px converts them to pixels.
        setSize(dp2px(269), dp2px(202))
    }

    override fun hasView(): Boolean = true

    override fun getView(root: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.tqa_dialog_scl90_test_uncomplete_tip, root, false)
        view.findViewById<ImageView>(R.id.tqa_iv_dialog_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<CustomButton>(R.id.tqa_btn).setOnClickListener {
            // dismiss() comes before block, so the callback always runs with this dialog already
            // dismissed.
            dismiss()
            block()
        }
        return view
    }
}

/*
 * A fixed-size custom dialog, 324 by 282 dp, with a single confirm button. It closes first and
 * then runs the given block, and has no cancel path of its own.
 */
package com.selberen.module_tqa.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.R

class TestReTestDialog(context: Context, val block: () -> Unit) : CustomDialog(context) {

    init {
        setWidth(dp2px(324))
        setHeight(dp2px(282))
        custom()
    }

    override fun getView(root: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.tqa_dialog_retest, root, false)
        val btnConfirm = view.findViewById<CustomButton>(R.id.tqa_btn_confirm)

        btnConfirm.setOnClickListener {
            // Dismissing before block runs means any screen or dialog the block opens appears with
            // this dialog already closed.
            dismiss()
            block()
        }
        return view
    }

    override fun hasView(): Boolean {
        return true
    }
}

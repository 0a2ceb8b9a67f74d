/*
 * Shows a fixed-width popup that cannot be closed by touching outside. Its close icon only
 * dismisses it, while its unlock button runs block and then dismisses. Because dismiss is
 * overridden, onDismissListener runs after every dismissal, including the one that follows block.
 */
package com.selberen.module_tqa.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.R

/**
 * 功能：mbti测试支付挽留弹窗
 */
class MbtiTestPayRetentionDialog(
    context: Context,
    val price: Float,
    val block: ()->Unit,
    val onDismissListener:()->Unit
) : CustomDialog(context) {

    init {
        custom()
        // 258 dp converted to pixels for the current screen density.
        setWidth(dp2px(258))
        setCancelOnTouchOutside(false)
    }

    override fun hasView(): Boolean {
        return true
    }

    override fun getView(root: ViewGroup): View? {
        val view =
            layoutInflater.inflate(R.layout.tqa_dialog_mbti_test_pay_retention2, root, false)

        val iv_close = view.findViewById<ImageView>(R.id.tqa_iv_dialog_close)
        iv_close.setOnClickListener {
            dismiss()
        }

        val button = view.findViewById<View>(R.id.tqa_btn_unlock)
        button.setOnClickListener {
            block()
            dismiss()
        }

        return view
    }

    override fun dismiss() {
        super.dismiss()
        onDismissListener()
    }
}

/*
 * Shows the gold cost from spendGold in a fixed-size dialog. The close icon only dismisses it. The
 * confirm button dismisses it and then runs block, so the caller's action happens only on confirm
 * and never on close.
 */
package com.selberen.module_tqa.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.R

class TestGoldEnoughDialog(
    context: Context,
    val spendGold: Int,
    val block: () -> Unit
) : CustomDialog(context) {

    init {
        // Width and height are set separately, 344 by 292 dp converted by dp2px, and only then is
        // custom() called.
        setWidth(dp2px(344))
        setHeight(dp2px(292))
        custom()
    }

    override fun hasView(): Boolean =  true

    override fun getView(root: ViewGroup): View {
        val view =  layoutInflater.inflate(R.layout.tqa_dialog_mbti_test_enough, root, false)
        val mTvTitle = view.findViewById<TextView>(R.id.tqa_tv_title)
        val mTvNeedGold = view.findViewById<TextView>(R.id.tqa_tv_need_gold)
        // The string template prints the bare Int, so a spendGold of 30 shows as "30" with no unit
        // or formatting.
        mTvNeedGold.text = "$spendGold"
        val mIvClose = view.findViewById<ImageView>(R.id.tqa_iv_dialog_close)
        mIvClose.setOnClickListener {
            dismiss()
        }
        val mBtnConfirm = view.findViewById<CustomButton>(R.id.tqa_btn_confirm)
        mBtnConfirm.setOnClickListener {
            // The dialog is dismissed before block runs, so anything block opens appears after
            // this dialog is closed.
            dismiss()
            block()
        }
        return view
    }
}

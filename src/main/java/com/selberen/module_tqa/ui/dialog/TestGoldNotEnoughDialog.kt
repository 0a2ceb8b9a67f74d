/*
 * Shows the user's current gold, from myGold, in a fixed-size dialog inflated from the not-enough
 * layout. The close icon only dismisses it. The confirm button dismisses it and then runs the
 * caller's block.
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

class TestGoldNotEnoughDialog(
    context: Context,
    val myGold: Int,
    val block: () -> Unit
) : CustomDialog(context) {

    init {
        // The dialog is sized 344 by 292 dp through dp2px, the same as the enough-gold dialog,
        // before custom() is applied.
        setWidth(dp2px(344))
        setHeight(dp2px(292))
        custom()
    }

    override fun hasView(): Boolean = true

    override fun getView(root: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.tqa_dialog_mbti_test_not_enough, root, false)
        val mIvClose = view.findViewById<ImageView>(R.id.tqa_iv_dialog_close)
        mIvClose.setOnClickListener {
            dismiss()
        }
        val mTvMyGold = view.findViewById<TextView>(R.id.tqa_tv_my_gold)
        // The Int is shown as plain digits, so a myGold of 5 displays as "5".
        mTvMyGold.text = "$myGold"
        val mBtnConfirm = view.findViewById<CustomButton>(R.id.tqa_btn_confirm)
        mBtnConfirm.setOnClickListener {
            // The dialog closes first, and then block runs the caller's follow-up.
            dismiss()
            block()
        }
        return view

    }
}

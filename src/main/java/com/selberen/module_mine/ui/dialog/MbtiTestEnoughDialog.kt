/*
 * A confirmation dialog that shows the gold a test costs and runs the caller's block when
 * confirmed. The close icon only dismisses it, so block never runs from there.
 */
package com.selberen.module_mine.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.R

class MbtiTestEnoughDialog(
    context: Context,
    val spendGold: Int,
    val block: () -> Unit,
) : CustomDialog(context) {

    init {
        // Same 344 by 292 dp size as the not-enough dialog.
        setWidth(dp2px(344))
        setHeight(dp2px(292))
        custom()
    }

    override fun hasView(): Boolean {
        return true
    }

    override fun getView(root: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.mine_dialog_mbti_test_enough, root, false)
        val tvTitle = view.findViewById<TextView>(R.id.mine_tv_title)

        // The cost is shown as its bare number, e.g. 30 becomes "30".
        view.findViewById<TextView>(R.id.mine_tv_need_gold).text = "${spendGold}"

        view.findViewById<ImageView>(R.id.mine_iv_dialog_close).setOnClickListener {
            dismiss()
        }

        // Only this button calls block, and only after dismiss().
        view.findViewById<CustomButton>(R.id.mine_btn_confirm).setOnClickListener {
            dismiss()
            block()
        }

        return view
    }

}

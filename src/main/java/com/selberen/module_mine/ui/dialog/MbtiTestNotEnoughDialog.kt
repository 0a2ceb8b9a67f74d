/*
 * A dialog that shows the user's current gold balance. The close icon only dismisses it, while the
 * confirm button dismisses it and then runs the caller's block.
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

class MbtiTestNotEnoughDialog(
    context: Context,
    val myGold: Int,
    val block: () -> Unit,
) : CustomDialog(context) {

    init {
        setWidth(dp2px(344))
        setHeight(dp2px(292))
        custom()
    }

    override fun hasView(): Boolean {
        return true
    }

    override fun getView(root: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.mine_dialog_mbti_test_not_enough, root, false)

        view.findViewById<ImageView>(R.id.mine_iv_dialog_close).setOnClickListener {
            dismiss()
        }

        // The balance is printed as a plain number from myGold, e.g. 12 becomes "12"; no currency
        // text is added here.
        view.findViewById<TextView>(R.id.mine_tv_my_gold).text = "${myGold}"

        view.findViewById<CustomButton>(R.id.mine_btn_confirm).setOnClickListener {
            // dismiss() comes first, so block runs with the dialog already closing.
            dismiss()
            block()
        }

        return view
    }

}

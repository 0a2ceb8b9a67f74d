/*
 * Builds a confirmation dialog with an optional title and message and a cancel/confirm button pair
 * on a white card 280dp wide. getView hides a blank title or message. It gives a button custom
 * start and end colors only when both colors of that button's pair are supplied. When the cancel
 * text is empty, it shrinks to a single confirm button centered in the card. Each button dismisses
 * the dialog first and then runs its optional callback.
 */
package com.selberen.library_business.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selberen.library_business.R
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.dp2px

class BusinessCommonDialog(
    context: Context,
    val mTitle: String = "",
    val mContent: String = "",
    val mBtnCancelText: String = "取消",
    val mBtnConfirmText: String = "确定",
    val mBtnCancelStartColor: Int? = null,
    val mBtnCancelEndColor: Int? = null,
    val mBtnConfirmStartColor: Int? = null,
    val mBtnConfirmEndColor: Int? = null,
    val mOnCancelBlock: (()->Unit)? = null,
    val mOnConfirmBlock: (()->Unit)? = null
) : CustomDialog(context) {

    init {
        custom(dp2px(10f))
        setWidth(dp2px(280))
        setBackgroundColor(Color.WHITE)
    }

    override fun getView(root: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.business_dialog_common, root, false)
        val titleTv = view.findViewById<TextView>(R.id.business_tv_title)
        val contentTv = view.findViewById<TextView>(R.id.business_tv_content)
        val cancelBtn = view.findViewById<CustomButton>(R.id.business_btn_cancel)
        val confirmBtn = view.findViewById<CustomButton>(R.id.business_btn_confirm)

        // The check uses isBlank, so a title of only spaces, such as " ", is hidden, yet its text
        // is still assigned below.
        ViewHelper.setVisibility(hasView = !mTitle.isBlank(), titleTv)
        ViewHelper.setVisibility(hasView = !mContent.isBlank(), contentTv)

        titleTv.text = mTitle
        contentTv.text = mContent
        cancelBtn.text = mBtnCancelText
        confirmBtn.text = mBtnConfirmText

        // Supplying only one color of a pair changes nothing, and the button keeps its layout
        // colors.
        if (mBtnCancelStartColor != null && mBtnCancelEndColor != null) {
            cancelBtn.setStartColor(mBtnCancelStartColor)
            cancelBtn.setEndColor(mBtnCancelEndColor)
        }
        if (mBtnConfirmStartColor != null && mBtnConfirmEndColor != null) {
            confirmBtn.setStartColor(mBtnConfirmStartColor)
            confirmBtn.setEndColor(mBtnConfirmEndColor)
        }

        // The check uses isEmpty rather than isBlank, so cancel text of " " keeps the button
        // visible.
        if (mBtnCancelText.isEmpty()) {
            ViewHelper.setVisibility(hasView = false, cancelBtn)
            // The cast requires the confirm button to sit directly in a ConstraintLayout.
            // Constraining both sides to id 0, which is ConstraintLayout's parent id, and clearing
            // the right margin centers the button across the full width.
            val confirmBtnParams = confirmBtn.layoutParams as ConstraintLayout.LayoutParams
            confirmBtnParams.leftToLeft = 0
            confirmBtnParams.rightToRight = 0
            confirmBtnParams.rightMargin = 0
            confirmBtn.layoutParams = confirmBtnParams
        }

        // Each callback runs after dismiss has been called, and a null callback makes the button
        // only close the dialog.
        cancelBtn.setOnClickListener {
            dismiss()
            mOnCancelBlock?.invoke()
        }
        confirmBtn.setOnClickListener {
            dismiss()
            mOnConfirmBlock?.invoke()
        }
        return view
    }

    override fun hasView(): Boolean {
        return true
    }
}

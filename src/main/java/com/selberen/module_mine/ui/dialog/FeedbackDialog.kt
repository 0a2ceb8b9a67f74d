/*
 * Shows a feedback sheet anchored to the bottom of the screen, with a text field, a close icon and
 * a submit button. Submitting needs a passing login check and a non-blank text of at most 200
 * characters. The text then goes to the block callback and the sheet is dismissed. A failed check
 * leaves the sheet open.
 */
package com.selberen.module_mine.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.R
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.ui.view.CustomEditText
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.dp2px

/**
 * 反馈弹框
 */
class FeedbackDialog(
    context: Context,
    val block: (
        content: String
    ) -> Unit
) : CustomDialog(context) {

    /**
     * Full screen width and bottom gravity make this a 520 dp tall bottom sheet. Of the four
     * radius values, only the first two are 10 dp.
     */
    init {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(false)
        setWidth(ScreenUtil.getScreenWidth())
        setHeight(dp2px(520))
        setGravity(Gravity.BOTTOM)
        setRadius(floatArrayOf(
            dp2px(10f),
            dp2px(10f),
            0f,
            0f,
        ))
        setAnim(R.style.dialogBottomSlideWindowAnim)
    }

    override fun hasView(): Boolean {
        return true
    }

    override fun getView(root: ViewGroup): View {
        val view = LayoutInflater.from(context)
            .inflate(com.selberen.module_mine.R.layout.mine_dialog_feedback, root, false)

        view.findViewById<ImageView>(com.selberen.module_mine.R.id.mine_dialog_iv_close).setOnClickListener {
            dismiss()
        }

        val edt = view.findViewById<CustomEditText>(com.selberen.module_mine.R.id.mine_edt_feedback)

        view.findViewById<CustomButton>(com.selberen.module_mine.R.id.mine_btn_feedback).setOnClickListener {
            if (!UserInfoManager.checkJumpLogin()) {
                return@setOnClickListener
            }

            // The text is read at tap time, so it always reflects what is currently typed.
            val str = edt.text.toString()

            // isBlank rejects empty and whitespace-only input. The string passed on is not
            // trimmed.
            if (str.isBlank()) {
                ToastUtil.show("请输入意见")
                return@setOnClickListener
            }

            // length counts UTF-16 code units, so a character outside the Basic Multilingual Plane
            // counts as two. For example, 150 letters plus 26 such emoji give 202 and are
            // rejected.
            if (str.length > 200) {
                ToastUtil.show("意见反馈不能超过200个字符")
                return@setOnClickListener
            }

            block.invoke(str)

            // dismiss runs after block, so the callback runs while the sheet is still showing.
            dismiss()
        }

        return view
    }
}

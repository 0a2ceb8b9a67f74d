/*
 * Collects a name from an edit field. On confirm it trims the text and checks it in this order:
 * not empty, Chinese characters only according to RegexUtil, then a length of 2 to 14. The first
 * failing check shows a toast and leaves the dialog open. Only a name that passes all three checks
 * reaches block, and then the dialog is dismissed.
 */
package com.selberen.module_memo.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.ui.view.CustomEditText
import com.selberen.library_common.util.RegexUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_memo.R

class BirthdayNameInputDialog(
    context: Context,
    val block: (String) -> Unit
) : CustomDialog(context) {

    init {
        custom(10F)
    }

    override fun getView(root: ViewGroup): View {
        // Passing root with attachToRoot false gives the view layout params without adding it to
        // root; the view is handed back as the return value.
        val view = LayoutInflater.from(context).inflate(R.layout.memo_dialog_birthday_name_input, root, false)
        val editText = view.findViewById<CustomEditText>(R.id.memo_edt)
        val cancelButton = view.findViewById<CustomButton>(R.id.memo_btn_cancel)
        val confirmButton = view.findViewById<CustomButton>(R.id.memo_btn_confirm)
        cancelButton.setOnClickListener {
            dismiss()
        }
        confirmButton.setOnClickListener {
            val name = editText.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.show("请输入名字")
                return@setOnClickListener
            }
            if (!RegexUtil.isChineseString(name)) {
                ToastUtil.show("请输入中文字符")
                return@setOnClickListener
            }
            // Length is counted after trimming, so a single character fails here even though it
            // passed the earlier checks.
            if (name.length < 2 || name.length > 14) {
                ToastUtil.show("请输入正确的名字")
                return@setOnClickListener
            }
            block(name)
            dismiss()
        }
        return view
    }

    override fun hasView(): Boolean {
        return true
    }
}

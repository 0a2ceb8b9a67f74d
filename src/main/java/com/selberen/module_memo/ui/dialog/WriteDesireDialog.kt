/*
 * Collects a short wish text in a fixed 350 by 308 dp dialog. The close icon dismisses without
 * calling back, and confirm calls block and dismisses only when the input passes validation.
 */
package com.selberen.module_memo.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.ui.view.CustomEditText
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_memo.R

/**
 * The typed text is checked, then passed to the callback.
 */
class WriteDesireDialog(
    context: Context,
    val block: (String) -> Unit,
) : CustomDialog(context) {

    init {
        custom()
        setWidth(dp2px(350))
        setHeight(dp2px(308))
    }

    override fun getView(root: ViewGroup): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.memo_dialog_write_desire, root, false)

        val edt = view.findViewById<CustomEditText>(R.id.memo_edt)
        val ivClose = view.findViewById<ImageView>(R.id.memo_iv_dialog_close)
        val btnConfirm = view.findViewById<CustomButton>(R.id.memo_btn_confirm)

        ivClose.setOnClickListener {
            dismiss()
        }

        btnConfirm.setOnClickListener {
            val edtStr = edt.text.toString()
            // On either failure a toast appears and the dialog stays open. Text made only of
            // whitespace is not empty, so it passes this check.
            if (edtStr.isEmpty()) {
                ToastUtil.show("请输入祈福内容")
                return@setOnClickListener
            } else if (edtStr.length > 20) {
                ToastUtil.show("祈福内容不能超过20个字符")
                return@setOnClickListener
            }
            block.invoke(edtStr)
            dismiss()
        }
        return view
    }

    override fun hasView(): Boolean {
        return true
    }
}

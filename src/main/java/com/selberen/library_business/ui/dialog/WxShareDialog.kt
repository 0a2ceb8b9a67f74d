/*
 * Bottom-anchored dialog with two share icons that reports which icon was tapped instead of
 * sharing anything itself. The init block clears CustomDialog's title and message and hides its
 * buttons, leaving the inflated view. Each icon calls block with the dialog and type 1 or 2, and
 * closing the dialog is left to block.
 */
package com.selberen.library_business.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.selberen.library_business.R
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.dp2px

class WxShareDialog(
    context: Context,
    val block: (dialog: WxShareDialog, type: Int) -> Unit
) : CustomDialog(context) {

    init {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(false)
        setWidth(ScreenUtil.getScreenWidth())
        setGravity(Gravity.BOTTOM)
        // Only the first two radius entries are 10dp; the other two stay square.
        setRadius(floatArrayOf(
            dp2px(10f),
            dp2px(10f),
            0f,
            0f
        ))
    }

    override fun hasView(): Boolean {
        return true
    }

    override fun getView(root: ViewGroup): View {
        val v = LayoutInflater.from(context).inflate(R.layout.business_dialog_wx_share, root, false)
        val mDialogShareTitle = v.findViewById<TextView>(R.id.business_dialog_tv_share_title)
        // Swaps the literal ${app_name} placeholder in the layout text for the app name; the
        // backslash stops Kotlin from reading it as a template.
        mDialogShareTitle.text = mDialogShareTitle.text.toString().replace("\${app_name}", PackageUtil.getAppName(context))
        val mIvWxShare = v.findViewById<ImageView>(R.id.business_iv_wx_share)
        val mIvWxShare2 = v.findViewById<ImageView>(R.id.business_iv_wx_share2)
        mIvWxShare.setOnClickListener {
            block.invoke(this, 1)
        }
        mIvWxShare2.setOnClickListener {
            block.invoke(this, 2)
        }
        return v
    }
}

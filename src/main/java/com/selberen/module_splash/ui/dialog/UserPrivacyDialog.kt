/*
 * Shows a consent dialog whose message holds two tappable links, each opening the privacy screen
 * through BusinessJumpUtil with a different number. Accepting stores a flag in shared preferences
 * and then runs mOnConfirm. Declining dismisses the dialog and ends the process.
 */
package com.selberen.module_splash.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.helper.SharedPreferenceHelper
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_splash.R
import kotlin.system.exitProcess

/**
 * mOnConfirm runs only after the consent flag has been written.
 */
class UserPrivacyDialog(context: Context,val mOnConfirm : ()->Unit) : CustomDialog(context) {
    init {
        setDialogTitle("以下是个人信息保护指引")
        setTitleTextSize(16f)
        setTitleColor(Color.parseColor("#403B3B"))
        setTitleMarginTop(dp2px(50f))
        setDialogMsg("")
        setShowBtn(false)
        setWidth(dp2px(300))
        setHeight(dp2px(460))
        // Touch-outside and cancel are both switched off, so the dialog is closed through the
        // layout's buttons below.
        setCancelOnTouchOutside(false)
        setCanCancelable(false)
        setShowShadow(true)
        setShadowWidth(dp2px(10f))
    }

    override fun hasView(): Boolean {
        return true
    }

    override fun getView(root: ViewGroup): View {
        // Inflating with a null root drops the layout root's own params, so the size comes from
        // setWidth and setHeight in init.
        val view = layoutInflater.inflate(R.layout.splash_dialog_agreenment,null)
        val login = view.findViewById<TextView>(R.id.splash_tv)
        // The escaped literal "${app_name}" is replaced with the app name before the spans are
        // applied.
        val text = context.resources.getString(R.string.splash_dialog_user_agreenment).replace("\${app_name}",PackageUtil.getAppName(context))
        val style = SpannableString(text)
        //用户协议
        val agreen = object : ClickableSpan() {
            override fun onClick(widget: View) {
                BusinessJumpUtil.toUserPrivacyActivity(widget.context,1)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Replaces the default link look with the primary color and no underline.
                ds.color = ColorUtil.getResourceColor(context, com.selberen.library_common.R.color.primary)
                ds.isUnderlineText = false
            }
        }
        //隐私协议
        val agreenPrivacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                BusinessJumpUtil.toUserPrivacyActivity(widget.context,2)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtil.getResourceColor(context, com.selberen.library_common.R.color.primary)
                ds.isUnderlineText = false
            }
        }

        // Offsets 17–23 and 24–30 count characters in the substituted text, so a token before them
        // or an edited string moves the links; setSpan throws if an end passes the text length.
        style.setSpan(agreen,17,23,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        style.setSpan(agreenPrivacy,24,30,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod, taps on the TextView never reach ClickableSpan.onClick.
        login.movementMethod = LinkMovementMethod()
        login.text = style

        view.findViewById<CustomButton>(R.id.splash_btn_agreen).setOnClickListener {
            // Writes 1 under "isAgreen" in the "splash" preferences before the callback and the
            // dismiss.
            SharedPreferenceHelper.setInt("splash", "isAgreen",1)
            mOnConfirm.invoke()
            dismiss()
        }
        view.findViewById<CustomButton>(R.id.splash_btn_not_agreen).setOnClickListener {
            dismiss()
            // exitProcess(0) ends the process, so the dismiss comes first.
            exitProcess(0)
        }

        return view
    }
}

/*
 * Shows a bottom-anchored dialog with two share icons. On a tap, each icon fetches the system
 * configuration on an IO thread and passes its share URL, title and description, together with a
 * logo bitmap as bytes, to WxHelper.shareWebUrl. The first icon passes 1 and the second passes 2
 * as the first argument, and the two handlers are otherwise identical. Only when the configuration
 * has share data and shareWebUrl returns true does the dialog call block with 1 and dismiss
 * itself. In every other case nothing visible happens and the dialog stays open.
 */
package com.selberen.module_mine.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.proxy.configuration.SystemConfigurationManager
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WxShareDialog(context: Context, val block: (Int) -> Unit) : CustomDialog(context) {

    init {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(false)
        // Full screen width combined with bottom gravity, and only the first two of the four
        // radius values are nonzero (10dp each).
        setWidth(ScreenUtil.getScreenWidth())
        setGravity(Gravity.BOTTOM)
        setRadius(floatArrayOf(dp2px(10F), dp2px(10F), 0F, 0F))
    }

    override fun hasView(): Boolean {
        return true
    }

    override fun getView(root: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.mine_dialog_wx_share, root, false)
        val tvShareTitle = view.findViewById<TextView>(R.id.mine_dialog_tv_share_title)
        // The backslash escapes Kotlin's string template, so the literal "${app_name}" text from
        // the layout is replaced with the app's name.
        tvShareTitle.text = tvShareTitle.text.toString()
            .replace("\${app_name}", PackageUtil.getAppName(context))
        val wxShareIcon = view.findViewById<ImageView>(R.id.mine_iv_wx_share)
        val wxCircleShareIcon = view.findViewById<ImageView>(R.id.mine_iv_wx_share2)
        wxShareIcon.setOnClickListener {
            // The work runs on the IO scheduler, and results are observed on the main thread so
            // that dismiss touches the UI from that thread. The empty error consumer means a
            // failed fetch is dropped silently and does not reach RxJava's global error handler.
            SystemConfigurationManager.getSystemConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Without share data the tap does nothing and the dialog stays open.
                    if (it.wxShareBean == null) return@subscribe
                    val bitmap =
                        BitmapUtil.drawable2Bitmap(context.resources.getDrawable(com.selberen.library_business.R.mipmap.business_logo_min))
                    // If shareWebUrl returns false, the method returns before the callback runs
                    // and before the dialog is dismissed.
                    if (!WxHelper.shareWebUrl(
                            1,
                            it.wxShareBean!!.url,
                            it.wxShareBean!!.title,
                            it.wxShareBean!!.desc,
                            BitmapUtil.bitmap2ByteArray(bitmap)
                        )
                    ) return@subscribe
                    // Both icons report 1 to the callback, so the caller cannot tell which icon
                    // succeeded.
                    block.invoke(1)
                    dismiss()
                }, { })
        }
        // Same flow as the first icon, except that 2 is passed as the first argument to
        // shareWebUrl.
        wxCircleShareIcon.setOnClickListener {
            SystemConfigurationManager.getSystemConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.wxShareBean == null) return@subscribe
                    val bitmap =
                        BitmapUtil.drawable2Bitmap(context.resources.getDrawable(com.selberen.library_business.R.mipmap.business_logo_min))
                    if (!WxHelper.shareWebUrl(
                            2,
                            it.wxShareBean!!.url,
                            it.wxShareBean!!.title,
                            it.wxShareBean!!.desc,
                            BitmapUtil.bitmap2ByteArray(bitmap)
                        )
                    ) return@subscribe
                    block.invoke(1)
                    dismiss()
                }, { })
        }
        return view
    }
}

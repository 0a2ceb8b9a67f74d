/*
 * Shows a fixed-size tip dialog with a caller-supplied title and body text, plus a close icon that
 * dismisses it. The init block sizes the dialog through CustomDialog. getView inflates the layout,
 * fills in both texts and wires the close icon.
 */
package com.selberen.module_weather.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.util.dp2px
import com.selberen.module_weather.R

/*
 * 生活指数提示框
 */
class ShengHuoZhiShuTipDialog(
    context: Context,
    val title: String,
    val content: String
) :
    CustomDialog(context) {

    init {
        custom()
        // Both sizes are given in dp and converted to pixels: 330 wide, 196 high.
        setWidth(dp2px(330))
        setHeight(dp2px(196))
    }

    override fun getView(root: ViewGroup): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.weather_dialog_shzs_tip, root, false)
        val tvTitle = view.findViewById<TextView>(R.id.weather_tv_title)
        val tvContent = view.findViewById<TextView>(R.id.weather_tv_content)
        //赋值
        tvTitle.text = (title)
        tvContent.text = (content)
        view.findViewById<ImageView>(R.id.weather_iv_close).setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun hasView(): Boolean {
        return true
    }

}

/*
 * Builds a fixed-size, transparent almanac detail dialog with no buttons, whose body is one shared
 * layout holding a title, a close icon and a placeholder frame. Subclasses override the two open
 * hooks to give the title text and an optional child view. getView inflates the shared layout,
 * fills in the title, makes the close icon dismiss the dialog and adds the child view to the
 * placeholder.
 */
package com.selberen.module_almanac.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.util.dp2px
import com.selberen.module_almanac.R

/**
 * 详情Dialog基类
 * @sample YiJiShiChenDialog
 * @sample EsbXingXiuDialog
 */
open class BaseAlmanacDialog(context: Context) : CustomDialog(context) {

    protected open fun getAlmanacTitle(): String {
        return "title"
    }

    /**
     * Returns null by default, and then getView leaves the placeholder frame empty.
     */
    protected open fun getAlmanacChildView(root: ViewGroup): View? {
        return null
    }

    /**
     * The title and message are blank and the buttons are hidden because the inflated layout draws
     * its own title and close icon; the size is 334 × 454 dp, turned into pixels by dp2px.
     */
    init {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(false)
        setWidth(dp2px(334))
        setHeight(dp2px(454))
        setRadius(0f)
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Both hooks are called here on each call, so whatever a subclass has stored at that moment is
     * what gets shown.
     */
    override fun getView(root: ViewGroup): View? {
        val view =
            LayoutInflater.from(context).inflate(R.layout.almanac_dialog_almanac, root, false)
        view.findViewById<TextView>(R.id.almanac_dialog_tv_title).text = getAlmanacTitle()
        view.findViewById<ImageView>(R.id.almanac_dialog_iv_close).setOnClickListener {
            dismiss()
        }
        val frameLayout = view.findViewById<FrameLayout>(R.id.almanac_dialog_fl_placeholder)
        // The child was inflated against this frame without being attached, so it is added only
        // here, and only once.
        getAlmanacChildView(frameLayout)?.let {
            frameLayout.addView(it)
        }
        return view
    }

    override fun hasView(): Boolean {
        return true
    }

}

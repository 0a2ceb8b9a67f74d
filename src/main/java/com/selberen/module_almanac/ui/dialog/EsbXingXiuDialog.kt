/*
 * Shows one text string under the title 二十八星宿. setXingXiu stores the string, and
 * getAlmanacChildView copies it into the inflated layout.
 */
package com.selberen.module_almanac.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selberen.module_almanac.R

/**
 * 二十八星宿
 */
class EsbXingXiuDialog(context: Context) : BaseAlmanacDialog(context) {

    private var mXingXiu: String = ""

    override fun getAlmanacTitle(): String {
        return "二十八星宿"
    }

    override fun getAlmanacChildView(root: ViewGroup): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.almanac_dialog_esb_xingxiu, root, false).also {
                it.findViewById<TextView>(R.id.almanac_tv_xingxiu).text = mXingXiu
            }
    }

    /**
     * Changes no view, so a value set after the child view is inflated only appears on the next
     * inflation.
     */
    fun setXingXiu(xingXiu: String) {
        mXingXiu = xingXiu
    }

}

/*
 * Shows one text string under the title 宜忌冲煞. setChongSha stores the string, and
 * getAlmanacChildView puts it into the inflated layout.
 */
package com.selberen.module_almanac.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selberen.module_almanac.R

/**
 * 宜忌冲煞
 */
class YiJiChongShaDialog(context: Context) : BaseAlmanacDialog(context) {

    private var mChongSha: String = ""

    override fun getAlmanacTitle(): String {
        return "宜忌冲煞"
    }

    override fun getAlmanacChildView(root: ViewGroup): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.almanac_dialog_yiji_chongsha, root, false).also {
                it.findViewById<TextView>(R.id.almanac_tv_chongsha).text = mChongSha
            }
    }

    /**
     * Only stores the value; the view picks it up the next time getAlmanacChildView inflates the
     * layout.
     */
    fun setChongSha(chongsha: String) {
        mChongSha = chongsha
    }

}

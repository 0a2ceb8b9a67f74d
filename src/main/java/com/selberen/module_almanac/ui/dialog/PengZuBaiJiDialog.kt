/*
 * Shows one text string under the title 彭祖百忌. setBaiJi stores the string, and getAlmanacChildView
 * writes it into the inflated layout.
 */
package com.selberen.module_almanac.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selberen.module_almanac.R

/**
 * 彭祖百忌
 */
class PengZuBaiJiDialog(context: Context) : BaseAlmanacDialog(context) {

    private var mBaiJi: String = ""

    override fun getAlmanacTitle(): String {
        return "彭祖百忌"
    }

    override fun getAlmanacChildView(root: ViewGroup): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.almanac_dialog_pengzu_baiji, root, false).also {
                it.findViewById<TextView>(R.id.almanac_tv_baiji).text = mBaiJi
            }
    }

    /**
     * Only updates the field, so it must be called before the child view is inflated for the text
     * to appear.
     */
    fun setBaiJi(baiji: String) {
        mBaiJi = baiji
    }

}

/*
 * Shows a fixed layout under the title 黄道建星, with no data supplied at runtime.
 */
package com.selberen.module_almanac.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberen.module_almanac.R

/**
 * 黄道建星
 */
class HuangDaoJianXingDialog(context: Context) : BaseAlmanacDialog(context) {

    override fun getAlmanacTitle(): String {
        return "黄道建星"
    }

    /**
     * Inflated without attaching, because BaseAlmanacDialog.getView adds the result to its
     * placeholder.
     */
    override fun getAlmanacChildView(root: ViewGroup): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.almanac_dialog_huangdao_jianxing, root, false)
    }

}

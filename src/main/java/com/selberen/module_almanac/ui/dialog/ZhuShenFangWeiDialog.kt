/*
 * Gives the base almanac dialog a fixed title and a content view inflated from its own layout;
 * root only lends layout parameters, since attachToRoot is false.
 */
package com.selberen.module_almanac.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selberen.module_almanac.R

class ZhuShenFangWeiDialog(context: Context) : BaseAlmanacDialog(context) {

    override fun getAlmanacTitle(): String = "诸神方位"

    override fun getAlmanacChildView(root: ViewGroup): View =
        LayoutInflater.from(context)
            .inflate(R.layout.almanac_dialog_zhushen_fangwei, root, false)
}

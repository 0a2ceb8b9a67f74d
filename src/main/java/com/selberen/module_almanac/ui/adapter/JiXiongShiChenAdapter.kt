/*
 * Binds each time-slot item to a row layout, taking the slot's label from a fixed array of twelve
 * characters by adapter position and its fortune text from a slice of the item's jixiong string.
 * Both texts turn red when the slice equals "吉" and dark grey otherwise.
 */
package com.selberen.module_almanac.ui.adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_common.ui.view.CustomContainerLayout
import com.selberen.library_common.util.DateUtil
import com.selberen.module_almanac.R
import com.selberen.library_business.bean.almanac.JiXiongShiChenBean

/**
 * 吉凶时辰
 */
@Deprecated("no use")
class JiXiongShiChenAdapter(list: MutableList<JiXiongShiChenBean.DataBean.ShiChenBean>) : BaseQuickAdapter<JiXiongShiChenBean.DataBean.ShiChenBean, BaseViewHolder>(
    R.layout.almanac_item_jixiong_shichen, list) {

    //地支，列表从第一个位置对应算起
    private val Zhi = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未","申", "酉", "戌", "亥")

    /**
     * Positions from 12 onward fall back to "子", because the array only covers positions 0 to 11.
     */
    override fun convert(holder: BaseViewHolder, item: JiXiongShiChenBean.DataBean.ShiChenBean) {
        val llShichen: LinearLayout = holder.getView(R.id.almanac_item_ll_shichen)

        //holder.absoluteAdapterPosition为数组的 下标
        val shichen = if(holder.absoluteAdapterPosition<Zhi.size) Zhi[holder.absoluteAdapterPosition] else "子"

        DateUtil.getCurrentHour()
        // This drops the first three characters and the last one, so "abcde" gives "d". A length
        // of 3 or less gives "吉", while a length of 4 gives an empty string and therefore grey
        // text.
        val jixiong = if(item.jixiong.length>3) item.jixiong.substring(3,(item.jixiong.length - 1)) else "吉"
        val tvShichen: TextView = holder.getView(R.id.almanac_item_tv_shichen)
        tvShichen.text = shichen
        // Each TextView gets its colour set on both branches, so a recycled row keeps no colour
        // from a previous item.
        if (jixiong == "吉") {
            tvShichen.setTextColor(Color.RED)
        } else {
            tvShichen.setTextColor(Color.parseColor("#404040"))
        }

        val tvJixiong: TextView = holder.getView(R.id.almanac_item_tv_jixiong)
        tvJixiong.text = jixiong
        if (jixiong == "吉") {
            tvJixiong.setTextColor(Color.RED)
        } else {
            tvJixiong.setTextColor(Color.parseColor("#404040"))
        }

        val cclShichen: CustomContainerLayout = holder.getView(R.id.almanac_item_ccl_shichen)
    }

}

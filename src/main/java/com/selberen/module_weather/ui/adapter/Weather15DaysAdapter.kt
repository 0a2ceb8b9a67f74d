/*
 * Feeds a mutable list of Weather15DaysBean items to a BaseQuickAdapter, which inflates the
 * weather_item_15days layout for each row.
 */
package com.selberen.module_weather.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.module_weather.R
import com.selberen.module_weather.bean.Weather15DaysBean

@Deprecated("no use")
class Weather15DaysAdapter(list: MutableList<Weather15DaysBean>) : BaseQuickAdapter<Weather15DaysBean, BaseViewHolder>(R.layout.weather_item_15days, list) {
    /**
     * BaseQuickAdapter calls this each time a row is bound, passing that row's holder and its
     * bean.
     */
    override fun convert(holder: BaseViewHolder, item: Weather15DaysBean) {
    }

}

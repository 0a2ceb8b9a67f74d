/*
 * Binds each CityBean in the hot-city list to a weather_item_hot_city row and shows only its
 * city_name; all other adapter behaviour comes from BaseQuickAdapter.
 */
package com.selberen.module_weather.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.module_weather.R
import com.selberen.module_weather.bean.CityBean

class HotCityAdapter(list: MutableList<CityBean>) :
    BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.weather_item_hot_city, list) {

    override fun convert(holder: BaseViewHolder, item: CityBean) {
        holder.getView<TextView>(R.id.weather_item_tv_city).text = item.city_name
    }
}

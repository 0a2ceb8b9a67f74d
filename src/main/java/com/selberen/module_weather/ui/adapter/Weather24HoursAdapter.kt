/*
 * Binds hourly forecast entries. Each row is labelled with the hour parsed from the item's time
 * string, or with a fixed label when that hour falls on the current day and hour. Each row also
 * shows the temperature with a degree sign, the weather text and a network icon.
 */
package com.selberen.module_weather.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_weather.R
import com.selberen.module_weather.bean.Weather24HoursBean

class Weather24HoursAdapter(list: MutableList<Weather24HoursBean>) :
    BaseQuickAdapter<Weather24HoursBean, BaseViewHolder>(
        R.layout.weather_item_24hours,
        list
    ) {

    override fun convert(holder: BaseViewHolder, item: Weather24HoursBean) {
        val tvHour = holder.getView<TextView>(R.id.weather_item_tv_hour)
        //解析时间
        val currentDay = DateUtil.getCurrentDay()
        val currentHour = DateUtil.getCurrentHour()
        // If parsing item.time throws, day and hour stay 0. The row then shows hour 0, or the
        // current-time label only if the current day and hour are also 0.
        var hour = 0
        var day = 0
        try {
            val date = DateUtil.timeStamp2Calendar(TimeUtil.dateString2Stamp(item.time))
            day = DateUtil.getDay(date)
            hour = DateUtil.getHour(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both values must match: hour 14 tomorrow against hour 14 today differs in day, so the
        // row shows 14 with the hour suffix.
        if (currentDay == day && currentHour == hour) {
            tvHour.text = ("现在")
        } else {
            tvHour.text = ("${hour}时")
        }
        holder.getView<TextView>(R.id.weather_item_tv_temperature).text =
            ("${item.temperature}°")
        holder.getView<TextView>(R.id.weather_item_tv_weather).text = item.weather
        val ivWeather = holder.getView<ImageView>(R.id.weather_item_iv_weather)
        // The icon loads only when weather_code is non-empty; otherwise no load is issued and the
        // ImageView is left untouched.
        if (!item.weather_code.isNullOrEmpty()) {
            GlideUtil.loadNetImage(ivWeather, item.weatherImgUrl, DiskCacheStrategy.NONE)
        }
    }
}

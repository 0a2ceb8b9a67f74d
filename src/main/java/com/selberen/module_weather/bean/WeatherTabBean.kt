/*
 * Serializable weather tab with an address and coordinates, where type 1 marks the located city
 * and 2 marks a user-selected one.
 */
package com.selberen.module_weather.bean

import java.io.Serializable

class WeatherTabBean(
    //标签类型
    val type: Int,
    val address: String,
    val lng: Double,
    val lat: Double
) : Serializable {
    companion object {
        //地理位置城市
        const val WEATHER_TAB_TYPE_LOCATE = 1

        //用户选择的城市
        const val WEATHER_TAB_TYPE_SELECT = 2
    }
}

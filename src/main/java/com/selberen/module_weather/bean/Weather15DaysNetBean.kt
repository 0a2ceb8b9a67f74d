/*
 * Models the 15-day forecast response as BaseBean fields plus data.dayList. Each DayBean holds one
 * day, with separate day and night weather, wind and temperature.
 */
package com.selberen.module_weather.bean

import com.selberen.library_network.bean.BaseBean

data class Weather15DaysNetBean(
    val data: DataBean
): BaseBean() {

    data class DataBean(
        val dayList: List<DayBean>
    ) {

        /**
         * Temperatures are Int, but wind power, wind direction and daytime stay as String.
         */
        data class DayBean(
            val daytime: String,
            val day_weather: String,
            val night_weather: String,
            val night_wind_power: String,
            val day_wind_power: String,
            val night_air_temperature: Int,
            val day_air_temperature: Int,
            val day_wind_direction: String,
            val night_wind_direction: String,
            val day_weather_pic: String,
        )
    }
}

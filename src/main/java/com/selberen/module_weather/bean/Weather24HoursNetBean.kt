/*
 * Shape of the hourly forecast response: a BaseBean subclass whose data wraps a list of hourly
 * readings.
 */
package com.selberen.module_weather.bean

import com.selberen.library_network.bean.BaseBean

data class Weather24HoursNetBean(
    val data: DataBean
) : BaseBean() {
    data class DataBean(
        val hourList: List<HourBean>
    ) {
        /**
         * Unlike Weather24HoursBean, each reading carries wind direction and power but no type or
         * image URL.
         */
        data class HourBean(
            val time: String,
            val temperature: Int,
            val weather: String,
            val wind_direction: String,
            val wind_power: String,
            val weather_code: String
        )
    }
}

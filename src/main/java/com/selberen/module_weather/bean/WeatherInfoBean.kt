/*
 * Describes one weather payload as a tree of immutable data classes: the outer bean extends the
 * network library's BaseBean and wraps a single DataBean. That DataBean groups current conditions,
 * one F1Bean with temperatures and lifestyle indices, and a list of alarms. It holds no logic,
 * only typed fields.
 */
package com.selberen.module_weather.bean

import com.selberen.library_network.bean.BaseBean

@Deprecated("old")
data class WeatherInfoBean(
    val data: DataBean
) : BaseBean() {
    data class DataBean(
        val now: NowBean,
        val f1: F1Bean,
        val alarmList: List<AlarmBean>,
    ) {
        /**
         * Field types are mixed: sd, wind_power and temperature_time stay Strings, while
         * temperature and aqi are Int and rain is Float.
         */
        data class NowBean(
            val temperature_time: String,
            val rain: Float,
            val sd: String,
            val aqi: Int,
            val temperature: Int,
            val weather: String,
            val wind_direction: String,
            val wind_power: String,
            val aqiDetail: AqiDetailBean,
            val weather_code:String,
        ) {
            /**
             * Its aqi is a Float, unlike the Int aqi on NowBean.
             */
            data class AqiDetailBean(
                val area: String,
                val no2: Float,
                val o3: Float,
                val so2: Float,
                val pm2_5: Float,
                val aqi: Float,
                val pm10: Float,
                val co: Float,
                val o3_8h: Float,
                val quality: String
            )
        }

        /**
         * Pressure and sunrise/sunset are kept as raw Strings; only the day and night temperatures
         * are Ints.
         */
        data class F1Bean(
            val air_press: String,
            val sun_begin_end: String,
            val night_air_temperature: Int,
            val day_air_temperature: Int,
            val index: IndexBean
        ) {
            /**
             * All twelve index fields share the same title and desc shape.
             */
            data class IndexBean(
                val clothes: DataBean,
                val sports: DataBean,
                val cold: DataBean,
                val uv: DataBean,
                val wash_car: DataBean,
                val beauty: DataBean,
                val ls: DataBean,
                val travel: DataBean,
                val dy: DataBean,
                val zs: DataBean,
                val cl: DataBean,
                val yh: DataBean
            ) {
                // A single index entry; shadows the outer DataBean inside IndexBean
                data class DataBean(
                    val title: String,
                    val desc: String
                )
            }
        }

        /**
         * Each alarm holds only its level and content text, both as Strings.
         */
        data class AlarmBean(
            val signalLevel: String,
            val issueContent: String
        )

    }
}

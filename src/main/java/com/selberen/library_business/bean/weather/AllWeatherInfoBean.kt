package com.selberen.library_business.bean.weather

import com.selberen.library_network.bean.BaseBean

/**
 * The payload sits under the data property, and this class extends BaseBean.
 */
data class AllWeatherInfoBean(
    val data: DataBean
) : BaseBean() {
    /**
     * Every property is a non-null Kotlin type, so callers never null-check these fields. aqi
     * gives the current index as an integer, and airQuality holds the separate pollutant
     * concentrations.
     */
    data class DataBean(
        //-------------------------当前天气------------------------
        val temperature: Float,
        val temperatureMax: Float,
        val temperatureMin: Float,
        val alertDescription: String,
        val skycon: String,
        val skyconImgBack: String,
        val skyconImg: String,
        val skyconDescription: String,
        val pressure: Float,
        val humidity: Float,
        val windGrade: Int,
        val windDirection: String,
        val apparentTemperature: Float,
        val air_qualityDescriptionChn: String,
        val aqi: Int,
        //-----------------------------------------------------

        //-------------------------空气质量------------------------
        val airQuality: AirQualityBean,
        //-----------------------------------------------------

        //-------------------------生活指数------------------------
        val index: ShzsBean,
        //-----------------------------------------------------

        //-------------------------日-月亮------------------------
        val astro: AstroBean,
        //-----------------------------------------------------

        //-------------------------24h------------------------
        val hourly24List: List<WeatherInfoItemBean>,
        //-----------------------------------------------------

        //-------------------------15d------------------------
        val daily15List: List<WeatherInfoItemBean>,
        //-----------------------------------------------------

        val skyconSvg: String,
        val backSvg: String,
    ) {
        /**
         * One item type serves both hourly24List and daily15List, so hourly entries also carry
         * temperatureMax and temperatureMin, and daily entries carry a single temperature.
         * datetime stays an ISO 8601 string, so sorting or grouping by time needs it parsed first.
         */
        data class WeatherInfoItemBean(

            /**
             * 时刻，格式为 ISO 8601 的日期时间格式，数据的时区已根据经纬度自动转换。
             */
            val datetime: String,

            /**
             * float m 近地面(2米处)气温，单位：°C
             */
            val temperature: Float,

            /**
             * 天气现象，数据类型为 String，枚举值 取值
             * CLAR_DAY            晴（白天）
             * CLAR_NIGHT          晴（夜间）
             * PTLY_CLOUDY_DAY     多云（白天）
             * PTLY_CLOUDY_NIGHT   多云（夜间）
             * MOCLY_CLOUDY_DAY    少云（白天）
             * MOCLY_CLOUDY_NIGHT  少云（夜间）
             * DRIZZLE             细雨
             * LIGHT_RAIN          小雨
             * MODERATE_RAIN       中雨
             * HEAVY_RAIN          大雨
             * STORM_RAIN          暴雨
             * RAIN                雨
             * LIGHT_SNOW          小雪
             * MODERATE_SNOW       中雪
             * HEAVY_SNOW          大雪
             * STORM_SNOW          暴雪
             * SNOW                雪
             * FOG                 雾（有能见度）
             * DUST                尘（扬沙）
             * SAND                沙（扬沙）
             * WIND                一般有风
             * HAZE                霾（能见度<=5000）
             * THUNDER_SHOWER      雷阵雨
             * SLEET               雨夹雪
             * HAIL                冰雹
             */
            val skycon: String,

            /**
             * 当前天气描述
             */
            val skyconDescription: String,

            /**
             * 当前天气图标
             */
            val skyconImg: String,


            /**
             * float m 日间最高气温，单位：°C
             */
            val temperatureMax: Float,

            /**
             * float m 日间最低气温，单位：°C
             */
            val temperatureMin: Float,

        )

        /**
         * co is in mg/m3 while the other five are in μg/m3, so multiply co by 1000 before
         * comparing or charting them together. For example, 0.8 mg/m3 of CO is 800 μg/m3.
         */
        data class AirQualityBean(
            /**
             * （每小时数据、每日平均） float m PM2.5 密度，单位：μg/m3
             */
            val pm25: Float,

            /**
             * （每小时数据、每日平均） float m PM10 密度，单位：μg/m3
             */
            val pm10: Float,

            /**
             * （每小时数据、每日平均） float m O3 密度，单位：μg/m3
             */
            val o3: Float,

            /**
             * （每小时数据、每日平均） float m SO2 密度，单位：μg/m3
             */
            val so2: Float,

            /**
             * （每小时数据、每日平均） float m NO2 密度，单位：μg/m3
             */
            val no2: Float,

            /**
             * （每小时数据、每日平均） float m CO 密度，单位：mg/m3
             */
            val co: Float,
        )

        /**
         * sunrise and sunset are kept as raw strings whose offset may be GMT+0 or GMT+8, so parse
         * each with its own offset before comparing them with each other or with datetime values.
         */
        data class AstroBean(

            /**
             * 日升时间，doy (Day of year) 格式：可能的格式有 GMT+0 和 GMT+8
             */
            val sunrise: String,

            /**
             * 日落时间，doy (Day of year) 格式：可能的格式有 GMT+0 和 GMT+8
             */
            val sunset: String,
        )

        /**
         * All twelve indices are non-null properties, so a payload that lacks one of them leaves
         * no absent value for the UI to test for.
         */
        data class ShzsBean(
            /**
             * 紫外线指数
             */
            val uv: ShzsItemBean,

            /**
             * 美容指数
             */
            val beauty: ShzsItemBean,

            /**
             * 体育指数
             */
            val sports: ShzsItemBean,

            val dy: ShzsItemBean,

            val ls: ShzsItemBean,

            val cl: ShzsItemBean,

            /**
             * 中暑降温指数
             */
            val zs: ShzsItemBean,

            /**
             * 感冒指数
             */
            val cold: ShzsItemBean,

            /**
             * 旅游指数
             */
            val travel: ShzsItemBean,

            val clothes: ShzsItemBean,

            val yh: ShzsItemBean,

            val wash_car: ShzsItemBean,
        ) {
            /**
             * An index entry holds only display text, a title and a description, with no numeric
             * level, so any ranking or colouring has to be derived from that text.
             */
            data class ShzsItemBean(

                /**
                 * 指数名称
                 */
                val title: String,

                /**
                 * 指数描述
                 */
                val desc: String,
            )
        }
    }
}

/*
 * Pairs a calendar date with an integer weather type, and the companion names each type code,
 * numbered 1 to 19, covering rain, cloud, sun, snow, fog, dust and wind.
 */
package com.selberen.module_weather.bean

data class WeatherBean(
    val year: Int,
    val month: Int,
    val day: Int,
    val weatherType: Int = WEATHER_TYPE_XIAOYU
) {
    /**
     * These are plain Int constants rather than an enum, so weatherType accepts any Int, and only
     * the values 1 through 19 have names here.
     */
    companion object {
        const val WEATHER_TYPE_XIAOYU = 1 //小雨
        const val WEATHER_TYPE_ZHONGYU = 2  //中雨
        const val WEATHER_TYPE_DAYU = 3     //大雨
        const val WEATHER_TYPE_BAOYU = 4    //暴雨
        const val WEATHER_TYPE_DABAOYU = 5  //大暴雨
        const val WEATHER_TYPE_ZHENYU = 6   //阵雨
        const val WEATHER_TYPE_LEIZHENYU = 7    //雷阵雨
        const val WEATHER_TYPE_DUOYUN = 8   //多云
        const val WEATHER_TYPE_QINGTIAN = 9 //晴天
        const val WEATHER_TYPE_YINTIAN = 10  //阴天
        const val WEATHER_TYPE_XIAOXUE = 11     //小雪
        const val WEATHER_TYPE_ZHONGXUE = 12    //中雪
        const val WEATHER_TYPE_DAXUE = 13       //大雪
        const val WEATHER_TYPE_BAOXUE = 14      //暴雪
        const val WEATHER_TYPE_WU = 15          // 雾
        const val WEATHER_TYPE_SHACHENBAO = 16  // 沙尘暴
        const val WEATHER_TYPE_CHEN = 17        // 浮尘
        const val WEATHER_TYPE_SHA = 18         // 扬沙
        const val WEATHER_TYPE_FENG = 19        // 大风
    }
}

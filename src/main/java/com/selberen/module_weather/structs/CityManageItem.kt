package com.selberen.module_weather.structs

import com.selberen.library_base.bean.BaseEditBean
import com.selberen.library_database.bean.WeatherCityDBBean

/**
 * 城市列表  city信息
 * @param city 城市
 * @param weatherType 天气类型
 * @param minTemperature 最低气温
 * @param maxTemperature 最高气温
 * @param weatherImgUrl 天气图标
 * @param weatherBgImgUrl 天气背景
 */
class CityManageItem(
    val city: WeatherCityDBBean,
    val weatherType: Int,
    val minTemperature: Int,
    val maxTemperature: Int,
    val weatherImgUrl: String,
    val weatherBgImgUrl: String,
) : BaseEditBean() {

}

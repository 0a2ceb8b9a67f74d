package com.selberen.library_business.event.weather

import com.selberen.library_business.bean.weather.AllWeatherInfoBean

/**
 * @Description 获取天气信息成功后回调
 */
class GetWeatherDataSuccessEvent(
    val address: String,
    val weatherData: AllWeatherInfoBean.DataBean
)

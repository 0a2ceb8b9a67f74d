package com.selberen.library_business.event.weather

/**
 * @Description 更新天气信息Event
 */
class UpdateWeatherEvent(val idx: Int)

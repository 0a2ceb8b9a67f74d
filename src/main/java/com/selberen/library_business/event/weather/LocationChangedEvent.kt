package com.selberen.library_business.event.weather

/**
 * @Description 当前位置改变事件
 */
class LocationChangedEvent(
    val isRefreshWeatherData: Boolean,
    val address: String,
)

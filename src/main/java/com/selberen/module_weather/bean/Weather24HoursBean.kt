/*
 * Holds one hourly forecast row: time, temperature, type, weather text and code, plus an image
 * URL.
 */
package com.selberen.module_weather.bean

data class Weather24HoursBean(
    val time: String,
    val temperature: Int,
    val type: Int,
    val weather: String,
    val weather_code: String,
    val weatherImgUrl: String
)

/*
 * One day of the 15-day forecast; weatherType defaults to 1.
 */
package com.selberen.module_weather.bean

data class Weather15DaysBean(

    val year: Int,
    val month: Int,
    val day: Int,
    val weatherType: Int = 1,
    val weather: String,
    val weatherImgUrl: String
)

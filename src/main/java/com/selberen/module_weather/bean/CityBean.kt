/*
 * Holds a single city name in a snake_case field.
 */
package com.selberen.module_weather.bean

data class CityBean(
    val city_name: String,
)

/*
 * Holds the device's current location and display name in static fields, falling back to a
 * Shanghai default. setLocationResult() marks the location as obtained and stores the coordinates
 * through setCurrentLocation(), the only writer of the coordinates, and getShowAddress() picks the
 * text to display.
 */
package com.selberen.library_business.proxy.weather

/** 天气管理器，存放当前天气的一些信息 */
class WeatherManager {
    companion object {
        /** 当前经度 */
        var currentLongitude = DEFAULT_LONGITUDE
            @JvmStatic get
            private set

        /** 当前纬度 */
        var currentLatitude = DEFAULT_LATITUDE
            @JvmStatic get
            private set

        /** 默认经度 */
        const val DEFAULT_LONGITUDE = 121.48941

        /** 默认纬度 */
        const val DEFAULT_LATITUDE = 31.40527

        /** 默认地址，上海市 */
        const val DEFAULT_ADDRESS = "上海市"

        /** 当前地址 */
        @JvmStatic
        var currentAddress = DEFAULT_ADDRESS

        /** 当前标识 */
        @JvmStatic
        var currentName = ""

        /** 是否获取定位成功 */
        var isGetLocationSuccess = false

        /** 设置当前位置信息 */
        @JvmStatic
        fun setCurrentLocation(longitude: Double, latitude: Double) {
            currentLongitude = longitude
            currentLatitude = latitude
        }

        /** 设置定位解析结果 */
        @JvmStatic
        fun setLocationResult(
            latitude: Double,
            longitude: Double,
            address: String?,
            name: String?
        ) {
            isGetLocationSuccess = true

            // The argument order differs from this method's own, because setCurrentLocation takes
            // longitude first.
            setCurrentLocation(longitude, latitude)
            currentAddress = address ?: "未知"
            currentName = name ?: ""
        }

        /** 获取当前展示的地址名称：① currentName  ② currentAddress  ③ 未知 */
        @JvmStatic
        fun getShowAddress(): String {
            return if (currentName.isNotEmpty()) {
                currentName
            } else if (currentAddress.isNotEmpty()) {
                currentAddress
            } else {
                "未知"
            }
        }
    }
}

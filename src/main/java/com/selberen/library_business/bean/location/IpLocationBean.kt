/*
 * Wraps a nested IpBean that holds an ip string with its latitude, longitude and city.
 */
package com.selberen.library_business.bean.location

data class IpLocationBean(
    val ip: IpBean,
) {
    data class IpBean(
        val latitude: Double,
        val longitude: Double,
        val ip: String,
        val city: String,
    )
}

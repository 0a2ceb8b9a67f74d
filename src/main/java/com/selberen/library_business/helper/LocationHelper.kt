/*
 * Finds the device's position once and reports it through ILocationChangeListener, and also
 * computes the straight-line distance between two coordinates. requestSingleLocation asks the GPS
 * and network providers for one fix each through a shared MyLocationListener, then schedules an
 * IP-based lookup to run after 5 seconds on the main thread. The companion flag
 * isGetLocationSuccess is reset at the start of each request and set by whichever source answers
 * first, so later answers from the other sources are dropped. Provider fixes are reverse-geocoded
 * into an address line and a short place name. IP results are mapped from a pinyin city name to a
 * display name using a bundled asset.
 */
package com.selberen.library_business.helper

import android.content.Context
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selberen.library_business.api.ApiService
import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_common.util.AssetsUtil
import com.selberen.library_network.api.RetrofitClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class LocationHelper {
    /**
     * Receives a single result per request. address and name are null when a provider fix could
     * not be geocoded, and name is an empty string when the result came from the IP lookup.
     */
    interface ILocationChangeListener {
        fun onLocationChanged(
            latitude: Double,
            longitude: Double,
            address: String?,
            name: String?
        )
    }

    companion object {
        /**
         * Created from the first caller's context and reused by every later request.
         */
        private var locationManager: LocationManager? = null
        /**
         * Shared across all requests and all result sources as a first-result-wins latch, read
         * both by the delayed IP path and by MyLocationListener.
         */
        private var isGetLocationSuccess = false

        /**
         * Built only on first use: a client for the IP geolocation service, with MyInterceptor
         * added to its HTTP client.
         */
        val api_ip by lazy {
            RetrofitClient.createApi(
                "https://ip.nf",
                ApiService::class.java,
                {
                    it.addInterceptor(MyInterceptor.getInstance())
                }
            )
        }

        //根据经纬度计算距离(单位m)
        @JvmStatic
        fun calculateDistanceByCoordinate(
            lat1: Double,
            lng1: Double,
            lat2: Double,
            lng2: Double
        ): Int {
            // Earth's mean radius in kilometres; the last step multiplies by 1000 to get metres.
            val R = 6371.0
            val latDistance = Math.toRadians(lat2 - lat1)
            val lonDistance = Math.toRadians(lng2 - lng1)
            // Haversine formula. Example: (0,0) to (0,1) gives a ≈ 7.615e-5 and c ≈ 0.0174533 rad,
            // so the distance is ≈ 111194.9 m, returned as 111194 because toInt truncates.
            val a =
                sin(latDistance / 2) * sin(latDistance / 2) + (cos(Math.toRadians(lat1)) * cos(
                    Math.toRadians(lat2)
                ) * sin(lonDistance / 2) * sin(lonDistance / 2))
            val c = 2 * atan2(
                sqrt(a),
                sqrt(1 - a)
            )
            val distance = R * c * 1000
            return distance.toInt()
        }

        //经纬度->地址
        @JvmStatic
        private fun getLocationAddress(
            context: Context,
            latitude: Double,
            longitude: Double
        ): Address? {
            val geocoder = Geocoder(context, Locale.getDefault())
            // Asks for at most one result. The geocoder call can throw, and the caller in
            // MyLocationListener catches that.
            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
            // A null or empty list means no address is known for the point, and that is reported
            // as null.
            return if (addresses.isNullOrEmpty()) {
                null
            } else {
                addresses[0]
            }
        }

        //GPS/网络定位(单次)，超时未获取到位置时结合ip定位
        @JvmStatic
        fun requestSingleLocation(
            context: Context,
            locationListener: ILocationChangeListener
        ) {
            // Resetting here lets a new request accept a result even when an earlier request
            // already succeeded.
            isGetLocationSuccess = false
            if (locationManager == null)
                locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            try {
                val criteria = Criteria()
                criteria.isAltitudeRequired = true
                // One listener instance serves both providers, so its first callback wins through
                // the shared flag.
                val myLocationListener = MyLocationListener(
                    context,
                    locationListener,
                )
                try {
                    // Each provider has its own try block, so a failure with GPS still lets the
                    // network request go ahead. A null Looper delivers the callback on the calling
                    // thread's looper.
                    if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER))
                        locationManager!!.requestSingleUpdate(
                            LocationManager.GPS_PROVIDER,
                            myLocationListener,
                            null,
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //网络定位
                try {
                    if (locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                        locationManager!!.requestSingleUpdate(
                            LocationManager.NETWORK_PROVIDER,
                            myLocationListener,
                            null,
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //5s还未获取到位置，则结合ip定位
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isGetLocationSuccess)
                        return@postDelayed
                    api_ip.getIpLocation()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ location ->
                            if (isGetLocationSuccess)
                                return@subscribe
                            // Checked again because a provider fix can arrive while the IP request
                            // is in flight; only the first source to set the flag reports.
                            isGetLocationSuccess = true
                            val latitude = location.ip.latitude
                            val longitude = location.ip.longitude
                            var city = location.ip.city
                            //根据地市拼音 -> 城市名
                            val citysString =
                                AssetsUtil.readAssetsString(context, "citys_pinyin.json")
                            val jsonObject = Gson().fromJson(
                                citysString,
                                JsonObject::class.java
                            )
                            // The asset is read as a "city" array of groups, each holding a "list"
                            // of entries with "pinyin" and "name".
                            val allJsonArray = jsonObject.getAsJsonArray("city")
                            out@ for (i in allJsonArray) {
                                val jsonArray =
                                    i.asJsonObject.getAsJsonArray("list")
                                for (j in jsonArray) {
                                    // The comparison ignores case, so "Beijing" matches the pinyin
                                    // "beijing". The labelled break leaves both loops at the first
                                    // match. With no match, city keeps the raw value from the IP
                                    // service.
                                    if (city.lowercase() == j.asJsonObject.get("pinyin").asString.lowercase()) {
                                        city = j.asJsonObject.get("name").asString
                                        break@out
                                    }
                                }
                            }
                            // IP results carry no street detail, so an empty string is passed as
                            // the name. An error from the IP request goes to the empty error
                            // handler and produces no callback.
                            locationListener.onLocationChanged(
                                latitude,
                                longitude,
                                city,
                                ""
                            )
                        }, {})
                }, 5000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        class MyLocationListener(
            val context: Context,
            val listener: ILocationChangeListener
        ) : LocationListener {
            override fun onLocationChanged(location: Location) {
                // GPS, network and IP results all share this flag, so only the first one is passed
                // on.
                if (isGetLocationSuccess) {
                    return
                }
                isGetLocationSuccess = true
                val latitude = location.latitude
                val longitude = location.longitude
                try {
                    getLocationAddress(
                        context,
                        latitude,
                        longitude
                    )?.let {
                        // Uses the shorter of thoroughfare and featureName when both exist,
                        // otherwise whichever is non-null, or "" when both are null. Example:
                        // thoroughfare "Main Road" and featureName "12" give "12".
                        var subThoroughfare = it.thoroughfare ?: it.featureName ?: ""
                        if (it.featureName != null) {
                            if (subThoroughfare != it.featureName
                            ) {
                                if (subThoroughfare.length > it.featureName.toString().length) {
                                    subThoroughfare = it.featureName.toString()
                                }
                            }
                        }

                        listener.onLocationChanged(
                            latitude,
                            longitude,
                            it.getAddressLine(0),
                            subThoroughfare
                        )
                        // Returning here skips the fallback call below, so the listener gets
                        // exactly one callback per accepted fix.
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reached when geocoding finds nothing or throws. The coordinates are still
                // reported, with a null address and name.
                listener.onLocationChanged(
                    latitude,
                    longitude,
                    null,
                    null
                )
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        }
    }
}

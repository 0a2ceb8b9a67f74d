/*
 * Builds the data for the city management list by reading the saved cities from the database,
 * putting the default city first, and requesting weather for every city at the same time.
 * Observable.zip waits for all responses and pairs each one with its city by index. Cities whose
 * response has null data are left out of the result, so a result position can differ from the
 * city's position in the source list.
 */
package com.selberen.module_weather.ui.activity.city_manager

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.weather.AllWeatherInfoBean
import com.selberen.library_business.proxy.database.WeatherCityDaoManager
import com.selberen.library_database.bean.WeatherCityDBBean
import com.selberen.module_weather.api.WeatherApiManager
import com.selberen.module_weather.bean.CityWeatherListBean
import com.selberen.module_weather.helper.WeatherHelper
import com.selberen.module_weather.structs.CityManageItem

import io.reactivex.Observable

import org.json.JSONObject

import okhttp3.RequestBody.Companion.toRequestBody

class CityManageRepository: BaseRepository() {

    fun getCityList(defaultCity: WeatherCityDBBean): Observable<CityWeatherListBean> {
        // Copies the DAO result into a new mutable list so the default city can be inserted at
        // index 0.
        val list = WeatherCityDaoManager.getCityList().toMutableList()
        // 添加当前定位或默认城市
        list.add(0, defaultCity)

        val observables: MutableList<Observable<AllWeatherInfoBean>> = ArrayList()
        list.forEach {
            // A city with both coordinates at 0.0 is queried by name instead. For example, a saved
            // city with lng 0.0 and lat 0.0 sends "0.0" for both coordinates plus its city name as
            // area.
            observables.add(if (it.lng == 0.0 && it.lat == 0.0) {
                getAllWeatherInfo(0.0, 0.0, it.city)
            } else {
                getAllWeatherInfo(it.lng, it.lat)
            })
        }

        val result = CityWeatherListBean()
        if (observables.size == 0) {
            // 避免 Observable.zip() 传入一个空的列表，导致 Subscriber 接收不到 数据回调
            return Observable.just(result)
        }

        // Emits once, after every request has produced a value, and RxJava's zip fails the whole
        // result if any single request errors. The array t is in the same order as observables, so
        // t[i] belongs to list[i]. Minimum and maximum temperatures are truncated by toInt, so
        // 23.9 becomes 23.
        return Observable.zip(observables) { t ->
            for (i in t.indices) {
                val bean = t[i] as AllWeatherInfoBean
                if (bean.data != null) {
                    result.data.add(
                        CityManageItem(
                            list[i],
                            WeatherHelper.weatherEnStr2Type(bean.data!!.skycon ?: ""),
                            bean.data!!.temperatureMin.toInt(),
                            bean.data!!.temperatureMax.toInt(),
                            bean.data!!.skyconImg,
                            bean.data!!.skyconImgBack
                        )
                    )
                }
            }
            return@zip result
        }
    }

    /**
     * Coordinates are sent as decimal strings, so lat 31.40527 becomes "31.40527" in the JSON
     * body.
     */
    fun getAllWeatherInfo(lng: Double, lat: Double, area: String = ""): Observable<AllWeatherInfoBean> {
        val json = JSONObject()
        json.apply {
            put("latitude", lat.toString())
            put("longitude", lng.toString())
            put("area", area) // 经纬度缺失时，需要传递 “地址” 给后台获取经纬度

        }
        return WeatherApiManager.api.getAllWeatherInfo(json.toString().toRequestBody())
    }

}

/*
 * Builds the network requests for one weather page. Each method packs its arguments into a JSON
 * object and sends that object's string form as the request body to the matching
 * WeatherApiManager.api call. The returned Observable is handed back unchanged for the caller to
 * subscribe to.
 */
package com.selberen.module_weather.ui.fragment.weather_child

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.weather.AllWeatherInfoBean
import com.selberen.module_weather.api.WeatherApiManager
import com.selberen.module_weather.bean.Weather15DaysNetBean
import com.selberen.module_weather.bean.Weather24HoursNetBean
import com.selberen.module_weather.bean.WeatherShzsMapBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class WeatherChildRepository: BaseRepository() {

    /**
     * 获取天气信息
     * @param lng   经度
     * @param lat   纬度
     */
    fun getAllWeatherInfo(lng: Double, lat: Double, area: String = ""): Observable<AllWeatherInfoBean> {
        // The coordinates are sent as strings, for example "31.23", not as JSON numbers. The area
        // is always included, and it is an empty string when the caller omits it.
        val params = JSONObject()
        params.put("latitude", lat.toString())
        params.put("longitude", lng.toString())
        params.put("area", area)
        // No media type is passed to toRequestBody, so the body goes out as UTF-8 text with no
        // content type set.
        return WeatherApiManager.api.getAllWeatherInfo(params.toString().toRequestBody())
    }

    /**
     * 获取24小时天气信息
     */
    fun getWeather24Hour(area: String): Observable<Weather24HoursNetBean> {
        val params = JSONObject()
        params.put("area", area)
        return WeatherApiManager.api.getWeather24Hour(params.toString().toRequestBody())
    }

    /**
     * 获取天气指数
     */
    fun getWeatherShzsMap(list: MutableList<String>): Observable<WeatherShzsMapBean> {
        // The index names keep the list's order. An empty list sends {"indexList":[]}.
        val jsonArray = JSONArray()
        list.forEach {
            jsonArray.put(it)
        }
        val params = JSONObject()
        params.put("indexList", jsonArray)
        return WeatherApiManager.api.getWeatherShzsMap(params.toString().toRequestBody())
    }

    /**
     * 15天的天气信息
     */
    fun getWeather15Day(area: String): Observable<Weather15DaysNetBean> {
        val params = JSONObject()
        params.put("area", area)
        return WeatherApiManager.api.getWeather15Day(params.toString().toRequestBody())
    }

}

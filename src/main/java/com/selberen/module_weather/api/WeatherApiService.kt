/*
 * Declares the weather backend's Retrofit endpoints. Each one is a POST that takes a RequestBody
 * built by the caller and returns an RxJava Observable of the parsed response bean. The body
 * format is set by callers, not here, and calls go through WeatherApiManager.api.
 */
package com.selberen.module_weather.api

import com.selberen.library_business.bean.weather.AllWeatherInfoBean
import com.selberen.module_weather.bean.Weather15DaysNetBean
import com.selberen.module_weather.bean.Weather24HoursNetBean
import com.selberen.module_weather.bean.WeatherInfoBean
import com.selberen.module_weather.bean.WeatherShzsMapBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface WeatherApiService {

    @POST("/api/getWeatherSynthesize")
    fun getAllWeatherInfo(@Body requestBody: RequestBody): Observable<AllWeatherInfoBean>;

    /**
     * Shares its response type with getWeatherByPosition; the two differ only in path and in what
     * the caller puts in the body.
     */
    @POST("/api/getWeatherPlaceName")
    fun getWeatherByArea(@Body requestBody: RequestBody): Observable<WeatherInfoBean>;

    @POST("/api/getWeather")
    fun getWeatherByPosition(@Body requestBody: RequestBody): Observable<WeatherInfoBean>;

    @POST("/api/getWeather15Day")
    fun getWeather15Day(@Body requestBody: RequestBody): Observable<Weather15DaysNetBean>;

    /**
     * Unlike the other endpoints, this one returns WeatherShzsMapBean.
     */
    @POST("/api/getIndexAnalysis")
    fun getWeatherShzsMap(@Body requestBody: RequestBody): Observable<WeatherShzsMapBean>

    @POST("/api/getWeather24Hour")
    fun getWeather24Hour(@Body requestBody: RequestBody): Observable<Weather24HoursNetBean>
}

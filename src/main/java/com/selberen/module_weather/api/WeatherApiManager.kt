/*
 * Builds one shared Retrofit client for WeatherApiService on first access to api, using
 * NetworkConfig.BASE_URL and adding MyInterceptor to the OkHttp builder.
 */
package com.selberen.module_weather.api

import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

object WeatherApiManager {

    val api by lazy {
        RetrofitClient.createApi(
            NetworkConfig.BASE_URL,
            WeatherApiService::class.java
        ) { builder ->
            builder.addInterceptor(MyInterceptor.getInstance())
        }
    }
}

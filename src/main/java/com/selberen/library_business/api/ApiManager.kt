package com.selberen.library_business.api

import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

object ApiManager {

    /**
     * All three clients share one interceptor instance, so header settings apply to every client.
     */
    val api: ApiService by lazy {
        RetrofitClient.createApi(
            NetworkConfig.BASE_URL,
            ApiService::class.java
        ) {
            it.addInterceptor(MyInterceptor.getInstance())
        }
    }

    val api_timeout15: ApiService by lazy {
        RetrofitClient.createApiByTimeout(
            NetworkConfig.BASE_URL,
            ApiService::class.java,
            15, 15, 15
        ) {
            it.addInterceptor(MyInterceptor.getInstance())
        }
    }

    /**
     * Despite the name, this client is built with 10-second timeouts.
     */
    val Api_timeout60: ApiService by lazy {
        RetrofitClient.createApiByTimeout(
            NetworkConfig.BASE_URL,
            ApiService::class.java,
            10, 10, 10
        ) {
            it.addInterceptor(MyInterceptor.getInstance())
        }
    }

}

/*
 * Exposes three ApiService clients against NetworkConfig.BASE_URL that differ only in the timeout
 * values passed to RetrofitClient. Each client is built on first access, reading BASE_URL at that
 * moment, and each adds the one shared MyInterceptor instance.
 */
package com.selberen.library_business.api

import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

object ApiManager {

    val api: ApiService by lazy {
        RetrofitClient.createApi(
            NetworkConfig.BASE_URL,
            ApiService::class.java
        ) {
            it.addInterceptor(MyInterceptor.getInstance())
        }
    }

    val api_timeout15: ApiService by lazy {
        // Passes 15 for each of the three timeout arguments; Api_timeout60 passes 60 instead.
        RetrofitClient.createApiByTimeout(
            NetworkConfig.BASE_URL,
            ApiService::class.java,
            15, 15, 15
        ) {
            it.addInterceptor(MyInterceptor.getInstance())
        }
    }

    val Api_timeout60: ApiService by lazy {
        RetrofitClient.createApiByTimeout(
            NetworkConfig.BASE_URL,
            ApiService::class.java,
            60, 60, 60
        ) {
            it.addInterceptor(MyInterceptor.getInstance())
        }
    }

}

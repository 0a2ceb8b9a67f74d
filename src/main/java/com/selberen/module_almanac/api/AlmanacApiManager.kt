/*
 * Builds the almanac API once, on first access to api, through RetrofitClient with the base URL
 * and an added MyInterceptor instance.
 */
package com.selberen.module_almanac.api

import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

object AlmanacApiManager {

    val api: AlmanacApiService by lazy {
        RetrofitClient.createApi(
            NetworkConfig.BASE_URL,
            AlmanacApiService::class.java,
            { it.addInterceptor(MyInterceptor.getInstance()) }
        )
    }
}

/*
 * Builds one Retrofit client for MainApiService on first use of api, pointed at
 * NetworkConfig.BASE_URL and with MyInterceptor added to its builder.
 */
package com.selberen.module_main.api

import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

object MainApiManager {
    val api by lazy {
        RetrofitClient.createApi(
            NetworkConfig.BASE_URL,
            MainApiService::class.java
        ) { builder ->
            builder.addInterceptor(MyInterceptor.getInstance());
        }
    }

}

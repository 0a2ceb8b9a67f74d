/*
 * Holds one process-wide HomeApiService, built lazily on first access against
 * NetworkConfig.BASE_URL with MyInterceptor added to its OkHttp client.
 */
package com.selberen.module_home.api

import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

object HomeApiManager {
    val api: HomeApiService by lazy {
        RetrofitClient.createApi(
            NetworkConfig.BASE_URL,
            HomeApiService::class.java
        ) { okhttpBuilder ->
            okhttpBuilder.addInterceptor(MyInterceptor.getInstance())  // 自定义拦截器
        }
    }
}

/*
 * Holds one lazily built Retrofit SplashApiService. It is created on first access against
 * NetworkConfig.BASE_URL, with MyInterceptor added to the HTTP client.
 */
package com.selberen.module_splash.api

import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

object SplashApiManager {

    val api: SplashApiService by lazy {
        RetrofitClient.createApi(
            baseUrl = NetworkConfig.BASE_URL,
            clazz = SplashApiService::class.java,
            addHttpClientConfig = {
                it.addInterceptor(MyInterceptor.getInstance())
            },
        )

    }
}

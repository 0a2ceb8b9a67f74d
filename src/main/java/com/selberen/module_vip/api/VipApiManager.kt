/*
 * Builds the VIP Retrofit service against NetworkConfig.BASE_URL, adding VipInterceptor before the
 * shared MyInterceptor.
 */
package com.selberen.module_vip.api

import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

object VipApiManager {

    /**
     * Created on first access; Kotlin's default lazy is synchronized, so every caller shares one
     * instance.
     */
    val api: VipApiService by lazy {
        RetrofitClient.createApi(
            NetworkConfig.BASE_URL,
            VipApiService::class.java
        ) {
            it.addInterceptor(VipInterceptor())
                .addInterceptor(MyInterceptor.getInstance())
        }
    }
}

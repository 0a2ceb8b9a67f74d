/*
 * Builds the module's Retrofit service once, on first access to api, against the shared base URL
 * with DtcInterceptor added before MyInterceptor.
 */
package com.selberen.module_daily_test_content.api

import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

object DtcApiManager {

    val api: DtcApiService by lazy {
        RetrofitClient.createApi(NetworkConfig.BASE_URL, DtcApiService::class.java) {
            it.addInterceptor(DtcInterceptor())
                .addInterceptor(MyInterceptor.getInstance())
        }
    }
}

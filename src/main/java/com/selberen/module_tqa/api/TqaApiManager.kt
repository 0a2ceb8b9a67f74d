/*
 * Builds the Retrofit TqaApiService lazily on first access of api, against NetworkConfig.BASE_URL,
 * adding TqaInterceptor before the shared MyInterceptor instance.
 */
package com.selberen.module_tqa.api

import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

/**
 * 心理测试，人格测试 Api管理器
 */
object TqaApiManager {

    val api: TqaApiService by lazy {
        RetrofitClient.createApi(NetworkConfig.BASE_URL, TqaApiService::class.java) {
            it.addInterceptor(TqaInterceptor())
                .addInterceptor(MyInterceptor.getInstance())
        }
    }

}

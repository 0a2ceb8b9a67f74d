/*
 * Holds the single MemoApiService, which is built on the first read of api and reused afterwards.
 */
package com.selberen.module_memo.api

import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

object MemoApiManager {
    val api: MemoApiService by lazy {
        // Interceptors are registered in this order, with MemoInterceptor before the shared
        // MyInterceptor instance.
        RetrofitClient.createApi(NetworkConfig.BASE_URL, MemoApiService::class.java) { builder ->
            builder.addInterceptor(MemoInterceptor())
                .addInterceptor(MyInterceptor.getInstance())
        }
    }
}

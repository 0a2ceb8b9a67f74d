/*
 * Holds one MineApiService, built by RetrofitClient against NetworkConfig.BASE_URL and created on
 * first access of api.
 */
package com.selberen.module_mine.api

import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

object MineApiManager {
    /**
     * 使用懒加载方式初始化API，保证线程安全
     */
    val api: MineApiService by lazy {
        // The lambda adds MineInterceptor and then the shared MyInterceptor instance to the
        // builder that RetrofitClient passes in.
        RetrofitClient.createApi(NetworkConfig.BASE_URL, MineApiService::class.java) { builder ->
            builder.addInterceptor(MineInterceptor())
                .addInterceptor(MyInterceptor.getInstance())
        }
    }
}

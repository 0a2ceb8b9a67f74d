/*
 * Builds the account Retrofit service once, on first access of api, using the shared base URL and
 * adding the shared interceptor to its client.
 */
package com.selberen.module_account.api

import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_network.api.RetrofitClient

object AccountApiManager {

    val api by lazy {
        RetrofitClient.createApi(NetworkConfig.BASE_URL, AccountApiService::class.java) {
            //添加自定义拦截器
            it.addInterceptor(MyInterceptor.getInstance())
        }
    }

}

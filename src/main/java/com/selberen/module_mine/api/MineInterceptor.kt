package com.selberen.module_mine.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The mine module's own interceptor, added before the shared MyInterceptor. Nothing says what it
 * adds, so it proceeds with the request as it is.
 */
class MineInterceptor : Interceptor {
    /**
     * Passes the request on unchanged, so the response is whatever the rest of the chain returns.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}

package com.selberen.module_tqa.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The module's own interceptor, added before MyInterceptor; it proceeds with the request as it is.
 */
class TqaInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Passes the request on unchanged and returns the downstream response as it is.
        return chain.proceed(chain.request())
    }
}

package com.selberen.module_memo.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The module's own interceptor, added before the shared MyInterceptor; it passes the request on
 * as it is.
 */
class MemoInterceptor : Interceptor {

    /**
     * Returns the chain's response as is; nothing is added or rewritten.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}

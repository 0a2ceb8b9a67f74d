/*
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb:agentweb, no longer served by any
 * registry): the client callers extend to follow page loads of an AgentWeb WebView.
 */
package com.just.agentweb

import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * Plain android.webkit.WebViewClient; AgentWeb sets it on its WebView.
 *
 * The String-URL variants, deprecated since API 21 and 24, are hidden from Kotlin here (they
 * still run as before): callers write `request ?: return super.shouldInterceptRequest(view,
 * request)`, where Kotlin 2 knows `request` is null and could not otherwise choose between the
 * String and the WebResourceRequest variant.
 */
open class WebViewClient : android.webkit.WebViewClient() {

    @Deprecated("Use the WebResourceRequest variant", level = DeprecationLevel.HIDDEN)
    @Suppress("DEPRECATION")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, url)
    }

    @Deprecated("Use the WebResourceRequest variant", level = DeprecationLevel.HIDDEN)
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return super.shouldOverrideUrlLoading(view, url)
    }
}

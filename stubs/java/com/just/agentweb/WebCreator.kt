/*
 * Stand-in for AgentWeb's WebCreator (com.just.agentweb:agentweb, no longer served by any
 * registry): gives callers the WebView that AgentWeb created.
 */
package com.just.agentweb

import android.webkit.WebView

/**
 * Holder of an AgentWeb's WebView.
 */
interface WebCreator {
    val webView: WebView
}

/*
 * Stand-in for AgentWeb's WebChromeClient (com.just.agentweb:agentweb, no longer served by any
 * registry): the chrome client callers extend to follow progress of an AgentWeb WebView.
 */
package com.just.agentweb

/**
 * Plain android.webkit.WebChromeClient; AgentWeb sets it on its WebView.
 */
open class WebChromeClient : android.webkit.WebChromeClient()

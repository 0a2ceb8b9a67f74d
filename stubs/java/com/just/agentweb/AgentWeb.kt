/*
 * Stand-in for AgentWeb (com.just.agentweb:agentweb, no longer served by any registry): builds an
 * android.webkit.WebView into the given parent with the given clients and loads a URL in it.
 */
package com.just.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * One WebView put into a parent layout: AgentWeb.with(activity).setAgentWebParent(...)
 * ...createAgentWeb().ready().go(url).
 */
class AgentWeb private constructor(val webCreator: WebCreator) {

    companion object {
        @JvmStatic
        fun with(activity: Activity): AgentBuilder {
            return AgentBuilder(activity)
        }

        /**
         * The WebView is created with the fragment's activity.
         */
        @JvmStatic
        fun with(fragment: Fragment): AgentBuilder {
            return AgentBuilder(fragment.requireActivity())
        }
    }

    /**
     * Where the WebView goes and which clients it gets.
     */
    class AgentBuilder internal constructor(private val activity: Activity) {

        private var parent: ViewGroup? = null

        private var layoutParams: ViewGroup.LayoutParams? = null

        private var webChromeClient: WebChromeClient? = null

        private var webViewClient: WebViewClient? = null

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): AgentBuilder {
            this.parent = parent
            this.layoutParams = layoutParams
            return this
        }

        /**
         * The real library draws a progress bar over the page unless this is called; this
         * stand-in draws none, so there is nothing to close.
         */
        fun closeIndicator(): AgentBuilder {
            return this
        }

        fun setWebChromeClient(webChromeClient: WebChromeClient?): AgentBuilder {
            this.webChromeClient = webChromeClient
            return this
        }

        fun setWebViewClient(webViewClient: WebViewClient?): AgentBuilder {
            this.webViewClient = webViewClient
            return this
        }

        /**
         * Creates the WebView with the clients and adds it to the parent.
         */
        fun createAgentWeb(): PreAgentWeb {
            val webView = WebView(activity)
            webChromeClient?.let { webView.webChromeClient = it }
            webViewClient?.let { webView.webViewClient = it }
            parent!!.addView(webView, layoutParams)
            return PreAgentWeb(webView)
        }
    }

    /**
     * A created WebView that has not loaded anything yet.
     */
    class PreAgentWeb internal constructor(private val webView: WebView) {

        /**
         * Applies the default settings: JavaScript and DOM storage on.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun ready(): PreAgentWeb {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            return this
        }

        /**
         * Loads [url] and returns the finished AgentWeb.
         */
        fun go(url: String): AgentWeb {
            webView.loadUrl(url)
            return AgentWeb(object : WebCreator {
                override val webView: WebView = this@PreAgentWeb.webView
            })
        }
    }
}

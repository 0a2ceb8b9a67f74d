/*
 * Shows a web page in a WebView that AgentWeb builds inside the layout's frame, under a header
 * bar. initView reads the "url", "title" and "title_color" intent extras, sets up the header, and
 * then hands the URL to initWebView. initWebView checks the URL scheme, builds the AgentWeb, loads
 * the page and then adjusts settings on the WebView it created. The WebViewClient logs page and
 * request events and, when no title extra was given, fills the header with each finished page's
 * title. Pressing back in the header steps back through the page history and finishes the activity
 * once there is none.
 */
package com.selberen.library_webview.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.selberen.library_base.base.BaseActivity
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.LogUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_webview.R
import me.jessyan.autosize.AutoSize

open class WebViewActivity : BaseActivity(), HeaderBarView.IOnHeaderBarGoBackListener {

    protected lateinit var mHbvTitle: HeaderBarView

    private lateinit var mFlWebViewParent: FrameLayout

    /**
     * Stays empty when no usable "title" extra is given, which lets onPageFinished copy the page's
     * own title into the header.
     */
    private var mTitle = ""

    private var mAgentWeb: AgentWeb? = null

    /**
     * Stays null until initWebView succeeds, and handleGoBack depends on that.
     */
    protected var mWebView: WebView? = null

    override fun getLayoutId(): Int = R.layout.webview_activity_webview

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mFlWebViewParent = findViewById(R.id.webview_fl_wv)
        mHbvTitle = findViewById(R.id.webview_hbv_title)
        mHbvTitle.setOnGoBackListener(this)

        val intent = intent
        val url = intent.getStringExtra("url")
        // A missing or blank URL stops setup here, so no WebView is created and back simply
        // finishes.
        if (url.isNullOrBlank()) return
        mTitle = intent.getStringExtra("title") ?: ""
        if (mTitle.isNotBlank()) {
            mHbvTitle.setTitle(mTitle)
        }
        // Falls back to Color.BLACK when the extra is absent.
        mHbvTitle.setTitleColor(
            intent.getIntExtra(
                "title_color",
                Color.BLACK
            )
        )
        initWebView(url)
        // Runs AutoSize's global density conversion again once the WebView has been created.
        AutoSize.autoConvertDensityOfGlobal(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(urlAddress: String) {
        if (urlAddress.isBlank()
            ||
            !(urlAddress.startsWith("http://") || urlAddress.startsWith("https://") || urlAddress.startsWith(
                "file://"
            ))
        ) {
            ToastUtil.show("无效的url地址")
            return
        }
        // Any exception while building is printed and swallowed, which can leave mWebView null so
        // that back just finishes.
        try {
            mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                    mFlWebViewParent,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(urlAddress)
            // The WebView only exists after AgentWeb has created it, so its settings can only be
            // changed here, after go() has been called.
            mWebView = mAgentWeb!!.webCreator.webView // 获取 WebView
            mWebView!!.settings.javaScriptEnabled = true // 开启 webview 对js的支持
            mWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true
            mWebView!!.settings.useWideViewPort = false
            mWebView!!.settings.loadWithOverviewMode = true
            mWebView!!.settings.cacheMode = WebSettings.LOAD_DEFAULT // 设置缓存策略
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadUrl(urlAddress: String) {
        if (!urlAddress.isBlank()
            &&
            (urlAddress.startsWith("http://") || urlAddress.startsWith("https://"))
        ) {
            mAgentWeb?.webCreator?.webView?.loadUrl(urlAddress)
        }
    }

    private val mWebViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            LogUtil.log(arrayOf(url), "onPageStarted")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            LogUtil.log(arrayOf(url), "onPageFinished")
            view ?: return
            // The page title is used only when the caller gave no title and the URL is non-blank,
            // and it is set again on every page that finishes loading; a null page title gives an
            // empty header.
            if (mTitle.isBlank() && !url.isNullOrBlank()) {
                mHbvTitle.setTitle(view.title ?: "")
            }
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // A null request is passed to the default handling without being logged.
            request ?: return super.shouldInterceptRequest(view, request)
            LogUtil.log(arrayOf(request.url.toString()), "shouldInterceptRequest")
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            request ?: return super.shouldOverrideUrlLoading(view, request)
            LogUtil.log(arrayOf(request.url.toString()), "shouldOverrideUrlLoading")
            // The default decision is returned, so this override adds logging without changing how
            // links load.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after super.onDestroy(), and only when one was created.
        mWebView?.let {
            it.destroy()
        }
        // Runs the global density conversion again as the activity is torn down.
        AutoSize.autoConvertDensityOfGlobal(this)
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun onGoBack() {
        handleGoBack()
    }

    /**
     * This is open so subclasses can change back handling. With no WebView, or with no history
     * left, the activity finishes; otherwise it goes to the previous page.
     */
    protected open fun handleGoBack() {
        if (mWebView == null) {
            finish()
            return
        }
        if(mWebView!!.canGoBack()) {
            mWebView?.goBack()
        } else {
            finish()
        }
    }
}

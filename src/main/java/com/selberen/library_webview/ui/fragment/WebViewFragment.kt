/*
 * Shows a web page inside a fragment, following the same flow as WebViewActivity but reading its
 * "url", "title" and "title_color" values from the fragment arguments. initView finds its views in
 * mRootView, sets up the header and passes the URL to initWebView. initWebView checks the scheme,
 * builds an AgentWeb in the frame and changes the WebView's settings after loading starts. The
 * WebViewClient only copies the page title into the header, and AutoSize density conversion runs
 * again on setup, resume and destroy. Back in the header moves through the page history but never
 * leaves the fragment.
 */
package com.selberen.library_webview.ui.fragment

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
import com.selberen.library_base.base.BaseFragment
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_webview.R
import me.jessyan.autosize.AutoSize

open class WebViewFragment : BaseFragment(), HeaderBarView.IOnHeaderBarGoBackListener {

    private lateinit var mFlWebViewParent: FrameLayout
    protected lateinit var mHbvTitle: HeaderBarView

    /**
     * An empty value means the header takes each finished page's title.
     */
    private var mTitle = ""

    private var mAgentWeb: AgentWeb? = null

    protected var mWebView: WebView? = null

    override fun getLayoutId(): Int = R.layout.webview_frag_webview

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Views are looked up through mRootView, and the !! throws here if it is null.
        mFlWebViewParent = mRootView!!.findViewById(R.id.webview_fl_wv)
        mHbvTitle = mRootView!!.findViewById(R.id.webview_hbv_title)
        mHbvTitle.setOnGoBackListener(this)

        // Missing arguments, a missing URL or a blank URL each end setup before the header colour
        // is set or a WebView is created.
        val arguments = arguments ?: return
        val url = arguments.getString("url") ?: return
        if (url.isBlank()) {
            return
        }
        mTitle = arguments.getString("title") ?: ""
        if (mTitle.isNotBlank()) {
            mHbvTitle.setTitle(mTitle)
        }
        // Defaults to Color.BLACK when no colour argument is present.
        mHbvTitle.setTitleColor(
            arguments.getInt(
                "title_color", Color.BLACK
            )
        )
        initWebView(url)
        AutoSize.autoConvertDensityOfGlobal(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Density conversion runs again each time the fragment resumes, and also after setup in
        // initView.
        AutoSize.autoConvertDensityOfGlobal(requireActivity())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(urlAddress: String) {
        if (urlAddress.isBlank() || !(urlAddress.startsWith("http://") ||
                    urlAddress.startsWith("https://") ||
                    urlAddress.startsWith("file://"))
        ) {
            ToastUtil.show("无效的url地址")
            return
        }
        try {
            // Passing the fragment ties AgentWeb to this fragment rather than to the activity.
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
            mWebView = mAgentWeb!!.webCreator.webView // 获取 WebView
            mWebView!!.settings.javaScriptEnabled = true // 开启 webview 对js的支持
            mWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true
            // Unlike the activity, this leaves useWideViewPort at the WebView's default.
            mWebView!!.settings.loadWithOverviewMode = true
            mWebView!!.settings.cacheMode =
                WebSettings.LOAD_DEFAULT // 设置缓存策略
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadUrl(urlAddress: String) {
        if (urlAddress.isBlank() || !(urlAddress.startsWith("http://") || urlAddress
                .startsWith("https://"))
        ) {
            return
        }
        mAgentWeb?.webCreator?.webView?.loadUrl(urlAddress)
    }

    private val mWebViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view ?: return
            // This only runs when no title argument was given; a null page title leaves the header
            // empty.
            if (mTitle.isBlank() && !url.isNullOrBlank()) {
                mHbvTitle.setTitle(view.title ?: "")
            }
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // This is a pass-through to the default behaviour, with no logging.
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed only if initWebView created it.
        mWebView?.let {
            it.destroy()
        }
        // requireActivity() throws if the fragment is no longer attached at this point.
        AutoSize.autoConvertDensityOfGlobal(requireActivity())
    }

    /**
     * Without a WebView, or with no history left, this does nothing, so unlike the activity the
     * fragment's screen never closes from here.
     */
    override fun onGoBack() {
        mWebView?.let {
            if(it.canGoBack()) {
                it.goBack()
            }
        }
    }
}

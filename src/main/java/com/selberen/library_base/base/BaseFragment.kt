/*
 * Provides an abstract fragment base that builds its content view, can wrap it in switchable
 * load-state overlays, and can own a loading dialog. onCreateView asks initOnCreateView for the
 * content (getRootView first, otherwise inflating getLayoutId), stores it in mRootView and, when
 * isNeedShowLoad is true, puts it in a FrameLayout with six ViewStubs stacked above it.
 * onViewCreated then calls initView, which creates the LoadingDialog only when
 * isNeedShowLoadingDialog is true; the dialog methods do nothing until then. The state methods
 * inflate each overlay on first use, show it and hide the others, and onLoadSuccess hides them all
 * so the content shows again.
 */
package com.selberen.library_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.selberen.library_base.R
import com.selberen.library_common.ui.dialog.LoadingDialog
import com.selberen.library_common.util.ColorUtil

/**
 * Subclasses change behaviour by overriding the open hooks below: content source, overlay layout
 * ids, tip texts, top margin, background colour and the on-inflate callbacks.
 */
abstract class BaseFragment : Fragment(), IBasePage {
    var TAG: String = ""

    /**
     * Stays null unless isNeedShowLoadingDialog returned true when initView ran, so the dialog
     * methods silently do nothing otherwise.
     */
    private var mLoadingDialog: LoadingDialog? = null

    //空布局
    private var mViewStubError: ViewStub? = null
    /**
     * Each overlay has a stub and view pair. initLoad creates the stub, and the view stays null
     * until the matching state method first inflates it. The other methods hide a view only when
     * it is non-null.
     */
    private var mViewError: View? = null
    private var mViewStubNoData: ViewStub? = null
    private var mViewNoData: View? = null
    private var mViewStubLoading: ViewStub? = null
    private var mViewLoading: View? = null
    private var mViewStubNoNetwork: ViewStub? = null
    private var mViewNoNetwork: View? = null
    private var mViewStubConnectError: ViewStub? = null
    private var mViewConnectError: View? = null
    private var mViewStubTimeout: ViewStub? = null
    private var mViewTimeout: View? = null
    /**
     * Holds the retry button from whichever overlay initBtnRetry handled last; each call replaces
     * it.
     */
    private var mBtnRetry: Button? = null

    /**
     * The unwrapped content view, so subclasses reach their own layout here rather than the
     * FrameLayout that onCreateView may actually return.
     */
    protected var mRootView: View? = null
    private var mIsApplyWindowInsetsCall: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When initOnCreateView gives null, the Fragment default is used instead.
        return initOnCreateView()
            ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Invoked from the Runnable that initOnCreateView posts to the root view, so it runs later on
     * the main thread rather than inside onCreateView; empty by default.
     */
    override fun onRootViewPost() {

    }


    /**
     * 设置LoadingDialog是否可以cancelable
     */
    protected open fun setLoadingDialogCancelable(cancelable: Boolean) {
        // Sets only the back-key cancel flag. The outside-touch flag is changed only by
        // showLoadingDialog(false), and nothing here sets it back.
        mLoadingDialog?.setCancelable(cancelable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    override fun showLoadingDialog(cancelable: Boolean) {
        mLoadingDialog?.let {
            // Passing true does not restore cancelling: once false has been applied, the dialog
            // stays non-cancelable until setLoadingDialogCancelable(true) is called.
            if (!cancelable) {
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
            }
            it.show()
        }
    }

    override fun hideLoadingDialog() {
        mLoadingDialog?.let {
            it.dismiss()
            // Progress is reset after dismissal so the next show starts from 0 instead of the last
            // value.
            it.setProgress(0)
        }
    }

    override fun setLoadingDialogProgress(progress: Int) {
        mLoadingDialog?.setProgress(progress)
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (isNeedShowLoadingDialog()) {
            // Created here rather than in a field initializer because requireContext needs an
            // attached fragment; an overriding initView must call super to get the dialog.
            mLoadingDialog = LoadingDialog(requireContext())
        }
    }

    /**
     * 获取loading布局id
     */
    @get:LayoutRes
    open val loadingLayoutId: Int
        get() = R.layout.base_stub_loading


    /**
     * 获取加载失败布局id
     */
    @LayoutRes
    override fun getLoadErrorLayoutId(): Int = R.layout.base_stub_error

    /**
     * 获取无数据布局id
     */
    @LayoutRes
    override fun getLoadNoDataLayoutId(): Int = R.layout.base_stub_nodata

    /**
     * 获取请求超时布局id
     */
    @LayoutRes
    override fun getLoadTimeoutLayoutId(): Int = R.layout.base_stub_timeout

    /**
     * 获取无网络布局id
     */
    @LayoutRes
    override fun getLoadNoNetworkLayoutId(): Int = R.layout.base_stub_no_network

    /**
     * 获取连接失败布局id
     */
    @LayoutRes
    override fun getLoadConnectErrorLayoutId(): Int = R.layout.base_stub_connect_error

    /**
     * Read both when the stubs are built and each time an overlay is shown, so the margin can
     * change at run time.
     */
    private fun calculateLoadViewTopMargin(): Int {
        return getLoadViewTopMargin()
    }

    /**
     * 加载各种加载页面,包括失败或没有数据或正在加载页面
     */
    protected open fun initLoad(rootView: View): View {
        // With the default false the content is returned unwrapped and all stubs stay null, so
        // every state method returns at its null-stub check.
        if (!isNeedShowLoad()) {
            return rootView
        }

        // The content is added as the first child, so the overlays added after it draw above it.
        val frameLayout = FrameLayout(requireContext())
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // One LayoutParams instance is shared by all six stubs, so setting topMargin through any
        // stub's params changes it for all. Example: getLoadViewTopMargin returning 120 gives
        // every overlay a 120-pixel gap at the top, leaving that strip of content visible.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.topMargin = calculateLoadViewTopMargin()

        // Drops views inflated for an earlier view hierarchy when onCreateView runs again on the
        // same instance, so the next state call inflates from the new stubs instead of toggling
        // views that are off screen.
        mViewLoading = null
        mViewError = null
        mViewNoData = null
        mViewTimeout = null
        mViewNoNetwork = null
        mViewConnectError = null
        mViewStubLoading = ViewStub(requireContext())
        mViewStubLoading!!.setLayoutResource(loadingLayoutId)
        mViewStubLoading!!.layoutParams = params

        mViewStubError = ViewStub(requireContext())
        mViewStubError!!.setLayoutResource(getLoadErrorLayoutId())
        mViewStubError!!.layoutParams = params

        mViewStubNoData = ViewStub(requireContext())
        mViewStubNoData!!.setLayoutResource(getLoadNoDataLayoutId())
        mViewStubNoData!!.layoutParams = params

        mViewStubTimeout = ViewStub(requireContext())
        mViewStubTimeout!!.setLayoutResource(getLoadTimeoutLayoutId())
        mViewStubTimeout!!.layoutParams = params

        mViewStubNoNetwork = ViewStub(requireContext())
        mViewStubNoNetwork!!.setLayoutResource(getLoadNoNetworkLayoutId())
        mViewStubNoNetwork!!.layoutParams = params

        mViewStubConnectError = ViewStub(requireContext())
        mViewStubConnectError!!.setLayoutResource(getLoadConnectErrorLayoutId())
        mViewStubConnectError!!.layoutParams = params

        // FrameLayout draws later children on top, and ViewStub.inflate puts the inflated view at
        // the stub's index, so every overlay covers the content.
        frameLayout.addView(rootView)
        frameLayout.addView(mViewStubLoading)
        frameLayout.addView(mViewStubError)
        frameLayout.addView(mViewStubNoData)
        frameLayout.addView(mViewStubTimeout)
        frameLayout.addView(mViewStubNoNetwork)
        frameLayout.addView(mViewStubConnectError)

        return frameLayout
    }

    open fun initOnCreateView(): View? {
        // A view from getRootView wins. Otherwise getLayoutId is inflated with no parent, so the
        // layout root's own layout params are dropped. With both defaults (null and 0), a subclass
        // must override one of them for inflation to succeed.
        val view: View? = getRootView() ?: LayoutInflater.from(requireContext()).inflate(getLayoutId(), null)
        if (view != null) {
            mRootView = view
            view.post {
                onRootViewPost()
            }
            // The result may be the wrapper FrameLayout, not mRootView.
            return initLoad(view)
        }
        return null
    }

    /**
     * Runs on every display of an overlay, so the listener is set again each time. A layout with
     * no view with id btn_retry is skipped silently.
     */
    private fun initBtnRetry(view: View) {
        mBtnRetry = view.findViewById(R.id.btn_retry)
        if (mBtnRetry != null) {
            if (showRetryBtn()) {
                mBtnRetry!!.setOnClickListener { onRetry() }
            } else {
                mBtnRetry!!.visibility = View.GONE
            }
        }
    }

    /**
     * Empty by default; only the retry button calls it.
     */
    protected open fun onRetry() {

    }

    protected open fun showRetryBtn(): Boolean {
        return true
    }

    /**
     * Applied to an overlay every time it is shown; an opaque colour keeps the content beneath
     * from showing through.
     */
    override fun getLoadBackgroundColor(): Int = ColorUtil.getResourceColor(
        requireContext(),
        com.selberen.library_common.R.color.page_background
    )

    /**
     * Hides only inflated overlays and leaves the stubs and content alone. When isNeedShowLoad is
     * false, every view is null and nothing changes.
     */
    override fun onLoadSuccess() {
        if (mViewLoading != null) {
            mViewLoading!!.visibility = View.GONE
        }
        if (mViewError != null) {
            mViewError!!.visibility = View.GONE
        }
        if (mViewNoData != null) {
            mViewNoData!!.visibility = View.GONE
        }
        if (mViewTimeout != null) {
            mViewTimeout!!.visibility = View.GONE
        }
        if (mViewNoNetwork != null) {
            mViewNoNetwork!!.visibility = View.GONE
        }
        if (mViewConnectError != null) {
            mViewConnectError!!.visibility = View.GONE
        }
    }

    /**
     * Follows the shared pattern: refresh the margin, inflate on first use or make visible,
     * recolour, hide every other overlay. Unlike the others it sets no tip text, calls no
     * on-inflate hook and wires no retry button.
     */
    override fun onLoading() {
        if (mViewStubLoading == null) {
            return
        }
        // The cast holds because initLoad assigned FrameLayout.LayoutParams. Before the first
        // inflate, this margin is what the inflated view is added with, since inflate reuses the
        // stub's params.
        val loadingLayoutParams = mViewStubLoading!!.layoutParams as FrameLayout.LayoutParams
        loadingLayoutParams.topMargin = calculateLoadViewTopMargin()

        // A stub can inflate only once; after that only the kept view is toggled.
        if (mViewLoading == null) {
            mViewLoading = mViewStubLoading!!.inflate()
        } else {
            mViewLoading!!.visibility = View.VISIBLE
        }
        val bgColor = getLoadBackgroundColor()
        mViewLoading!!.setBackgroundColor(bgColor)
        if (mViewError != null) {
            mViewError!!.visibility = View.GONE
        }
        if (mViewNoData != null) {
            mViewNoData!!.visibility = View.GONE
        }
        if (mViewTimeout != null) {
            mViewTimeout!!.visibility = View.GONE
        }
        if (mViewNoNetwork != null) {
            mViewNoNetwork!!.visibility = View.GONE
        }
        if (mViewConnectError != null) {
            mViewConnectError!!.visibility = View.GONE
        }
    }

    override fun onLoadError(e: Throwable) {
        if (mViewStubError == null) {
            return
        }
        val loadingLayoutParams = mViewStubError!!.layoutParams as FrameLayout.LayoutParams
        loadingLayoutParams.topMargin = calculateLoadViewTopMargin()

        // The tip text and the onLoadErrorInflate hook run only on first inflation, so later
        // changes to getLoadErrorTip do not reach this view. The layout must contain a TextView
        // with id tv_msg for the text assignment to work.
        if (mViewError == null) {
            mViewError = mViewStubError!!.inflate()
            val tvMsg = mViewError!!.findViewById<TextView>(R.id.tv_msg)
            tvMsg.text = getLoadErrorTip()
            onLoadErrorInflate(mViewError!!)
        } else {
            mViewError!!.visibility = View.VISIBLE
        }
        val bgColor = getLoadBackgroundColor()
        mViewError!!.setBackgroundColor(bgColor)
        if (mViewLoading != null) {
            mViewLoading!!.visibility = View.GONE
        }
        if (mViewNoData != null) {
            mViewNoData!!.visibility = View.GONE
        }
        if (mViewTimeout != null) {
            mViewTimeout!!.visibility = View.GONE
        }
        if (mViewNoNetwork != null) {
            mViewNoNetwork!!.visibility = View.GONE
        }
        if (mViewConnectError != null) {
            mViewConnectError!!.visibility = View.GONE
        }
        // Wired after the overlay is shown, using whatever showRetryBtn returns now.
        initBtnRetry(mViewError!!)
    }

    /**
     * Same flow as onLoadError, using the no-network stub, tip and hook.
     */
    override fun onLoadNoNetwork() {
        if (mViewStubNoNetwork == null) {
            return
        }
        val loadingLayoutParams = mViewStubNoNetwork!!.layoutParams as FrameLayout.LayoutParams
        loadingLayoutParams.topMargin = calculateLoadViewTopMargin()

        if (mViewNoNetwork == null) {
            mViewNoNetwork = mViewStubNoNetwork!!.inflate()
            val tvMsg = mViewNoNetwork!!.findViewById<TextView>(R.id.tv_msg)
            tvMsg.text = getLoadNoNetworkTip()
            onLoadNoNetworkInflate(mViewNoNetwork!!)
        } else {
            mViewNoNetwork!!.visibility = View.VISIBLE
        }
        val bgColor = getLoadBackgroundColor()
        mViewNoNetwork!!.setBackgroundColor(bgColor)
        if (mViewLoading != null) {
            mViewLoading!!.visibility = View.GONE
        }
        if (mViewNoData != null) {
            mViewNoData!!.visibility = View.GONE
        }
        if (mViewTimeout != null) {
            mViewTimeout!!.visibility = View.GONE
        }
        if (mViewError != null) {
            mViewError!!.visibility = View.GONE
        }
        if (mViewConnectError != null) {
            mViewConnectError!!.visibility = View.GONE
        }
        initBtnRetry(mViewNoNetwork!!)
    }

    /**
     * Same flow as onLoadError, using the connect-error stub, tip and hook.
     */
    override fun onLoadConnectError() {
        if (mViewStubConnectError == null) {
            return
        }
        val loadingLayoutParams = mViewStubConnectError!!.layoutParams as FrameLayout.LayoutParams
        loadingLayoutParams.topMargin = calculateLoadViewTopMargin()

        if (mViewConnectError == null) {
            mViewConnectError = mViewStubConnectError!!.inflate()
            val tvMsg = mViewConnectError!!.findViewById<TextView>(R.id.tv_msg)
            tvMsg.text = getLoadConnectErrorTip()
            onLoadConnectErrorInflate(mViewConnectError!!)
        } else {
            mViewConnectError!!.visibility = View.VISIBLE
        }
        val bgColor = getLoadBackgroundColor()
        mViewConnectError!!.setBackgroundColor(bgColor)
        if (mViewLoading != null) {
            mViewLoading!!.visibility = View.GONE
        }
        if (mViewNoData != null) {
            mViewNoData!!.visibility = View.GONE
        }
        if (mViewTimeout != null) {
            mViewTimeout!!.visibility = View.GONE
        }
        if (mViewError != null) {
            mViewError!!.visibility = View.GONE
        }
        if (mViewNoNetwork != null) {
            mViewNoNetwork!!.visibility = View.GONE
        }

        initBtnRetry(mViewConnectError!!)
    }

    /**
     * Same flow as onLoadError, using the timeout stub, tip and hook.
     */
    override fun onLoadTimeOut() {
        if (mViewStubTimeout == null) {
            return
        }
        val loadingLayoutParams = mViewStubTimeout!!.layoutParams as FrameLayout.LayoutParams
        loadingLayoutParams.topMargin = calculateLoadViewTopMargin()

        if (mViewTimeout == null) {
            mViewTimeout = mViewStubTimeout!!.inflate()
            val tvMsg = mViewTimeout!!.findViewById<TextView>(R.id.tv_msg)
            tvMsg.text = getLoadTimeOutTip()
            onLoadTimeoutInflate(mViewTimeout!!)
        } else {
            mViewTimeout!!.visibility = View.VISIBLE
        }
        val bgColor = getLoadBackgroundColor()
        mViewTimeout!!.setBackgroundColor(bgColor)
        if (mViewLoading != null) {
            mViewLoading!!.visibility = View.GONE
        }
        if (mViewNoData != null) {
            mViewNoData!!.visibility = View.GONE
        }
        if (mViewNoNetwork != null) {
            mViewNoNetwork!!.visibility = View.GONE
        }
        if (mViewError != null) {
            mViewError!!.visibility = View.GONE
        }
        if (mViewConnectError != null) {
            mViewConnectError!!.visibility = View.GONE
        }

        initBtnRetry(mViewTimeout!!)
    }

    /**
     * Same flow as onLoadError, using the no-data stub, tip and hook; it also wires the retry
     * button, so an empty page can offer reload.
     */
    override fun onLoadNoData() {
        if (mViewStubNoData == null) {
            return
        }
        val loadingLayoutParams = mViewStubNoData!!.layoutParams as FrameLayout.LayoutParams
        loadingLayoutParams.topMargin = calculateLoadViewTopMargin()

        if (mViewNoData == null) {
            mViewNoData = mViewStubNoData!!.inflate()
            val tvMsg = mViewNoData!!.findViewById<TextView>(R.id.tv_msg)
            tvMsg.text = getLoadNoDataTip()
            onLoadNoDataInflate(mViewNoData!!)
        } else {
            mViewNoData!!.visibility = View.VISIBLE
        }
        val bgColor = getLoadBackgroundColor()
        mViewNoData!!.setBackgroundColor(bgColor)
        if (mViewLoading != null) {
            mViewLoading!!.visibility = View.GONE
        }
        if (mViewTimeout != null) {
            mViewTimeout!!.visibility = View.GONE
        }
        if (mViewNoNetwork != null) {
            mViewNoNetwork!!.visibility = View.GONE
        }
        if (mViewError != null) {
            mViewError!!.visibility = View.GONE
        }
        if (mViewConnectError != null) {
            mViewConnectError!!.visibility = View.GONE
        }
        initBtnRetry(mViewNoData!!)
    }

    /**
     * Used only when getRootView returns null.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Applied in pixels as every overlay's top margin.
     */
    protected open fun getLoadViewTopMargin(): Int = 0

    /**
     * Default tip texts, written into tv_msg of each overlay only on its first inflation.
     */
    override fun getLoadErrorTip(): String {
        return "加载失败"
    }

    override fun getLoadNoDataTip(): String {
        return "没有数据"
    }

    override fun getLoadTimeOutTip(): String {
        return "网络连接超时"
    }

    override fun getLoadNoNetworkTip(): String {
        return "请检查网络设置"
    }

    override fun getLoadConnectErrorTip(): String {
        return "网络连接失败"
    }

    /**
     * A non-null view here skips inflating getLayoutId entirely.
     */
    override fun getRootView(): View? {
        return null
    }

    override fun getSizeInDp(): Float {
        return 360.0f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * Must already return true when onCreateView runs: the stubs are built only in initLoad, so
     * later changes have no effect.
     */
    override fun isNeedShowLoad(): Boolean = false

    /**
     * Read once, in initView.
     */
    override fun isNeedShowLoadingDialog(): Boolean = false

    override fun onApplyWindowInsetsCall(v: View, insets: WindowInsetsCompat) {

    }

    /**
     * Each on-inflate hook receives the overlay's root view once, right after its first inflation
     * and after tv_msg has been set.
     */
    override fun onLoadConnectErrorInflate(view: View) {

    }

    override fun onLoadErrorInflate(view: View) {

    }

    override fun onLoadNoDataInflate(view: View) {

    }

    override fun onLoadNoNetworkInflate(view: View) {

    }

    override fun onLoadTimeoutInflate(view: View) {

    }
}

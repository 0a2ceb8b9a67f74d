/*
 * Builds the content view for every subclass screen and manages its status overlays. onCreate
 * calls initStatusBar, which takes the root from getRootView() or inflates getLayoutId(),
 * optionally stacks a coloured status-bar spacer above it, and passes the result to initLoad; only
 * after that does initView create the loading dialog. When isNeedShowLoad() is true, initLoad
 * wraps the content in a FrameLayout with six ViewStubs. Each onLoadXxx/onLoading call inflates
 * its stub once, reuses it afterwards and hides the other pages. The class also closes the
 * keyboard on taps outside the focused EditText and rescales density with AutoSize when the
 * orientation changes.
 */
package com.selberen.library_base.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat

import com.selberen.library_base.R
import com.selberen.library_common.ui.dialog.LoadingDialog
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.KeyBoardUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.StatusBarUtil

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

abstract class BaseActivity : AppCompatActivity(), IBasePage, IOnInputUnFocus {

    /**
     * Created in initView only when isNeedShowLoadingDialog() returns true; while it is null,
     * every dialog method here does nothing.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * The page content before any wrapping; it is set in initStatusBar from getRootView() when
     * that is non-null, otherwise from inflating getLayoutId().
     */
    protected var mRootView: View? = null
    /**
     * These stubs are created only by initLoad, so they stay null unless isNeedShowLoad() is true,
     * and then each state method skips its whole body.
     */
    private var mViewStubLoading: ViewStub? = null
    private var mViewStubError: ViewStub? = null
    private var mViewStubNoNetwork: ViewStub? = null
    private var mViewStubConnectError: ViewStub? = null
    private var mViewStubTimeout: ViewStub? = null
    private var mViewStubNoData: ViewStub? = null
    /**
     * Views produced by inflating the matching stub; null until that state is first shown, then
     * kept and toggled between VISIBLE and GONE.
     */
    private var mViewLoading: View? = null
    private var mViewError: View? = null
    private var mViewNoNetwork: View? = null
    private var mViewConnectError: View? = null
    private var mViewTimeout: View? = null
    private var mViewNoData: View? = null
    /**
     * Looked up again in whichever state page was shown last, so it refers only to that page's
     * button.
     */
    private var mBtnRetry: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the status bar and content setup before initView, so setContentView has already
        // happened when a subclass's initView looks up its views.
        initOnCreate(savedInstanceState)
    }

    /**
     * With both this and getRootView() left at their defaults, inflating layout 0 throws; the
     * exception is caught in initStatusBar and no content view is set, so a subclass must override
     * one of them.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Takes precedence over getLayoutId(): when it returns a view, nothing is inflated.
     */
    override fun getRootView(): View? {
        return null
    }

    protected open fun initOnCreate(savedInstanceState: Bundle?) {
        initStatusBar(savedInstanceState)
        initView(savedInstanceState)
    }

    /**
     * 计算加载状态页距离顶部的合适距离
     */
    private fun calculateLoadViewTopMargin(): Int {
        // Adds the header bar height plus the status bar height only when
        // isCalculateHearBarHeight() is true. With the defaults (0 and false) the result is 0, so
        // the state pages cover the whole content area.
        return getLoadViewTopMargin() + if (isCalculateHearBarHeight()) HeaderBarView.DEFAULT_HEIGHT + StatusBarUtil.getStatusBarHeight(this) else 0
    }

    override fun isNeedShowLoad(): Boolean {
        return false
    }

    protected open fun initLoad(rootView: View): View {
        // Without loading support the content goes to setContentView unwrapped, and no stubs
        // exist.
        if (!isNeedShowLoad()) return rootView
        val rootLayout = FrameLayout(this)
        rootLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // This one params object is shared by all six stubs, so setting topMargin through any
        // stub's layoutParams changes it for all of them.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The margin is read here once and again before each state page is shown, so an override
        // may return a value that changes after onCreate.
        layoutParams.topMargin = calculateLoadViewTopMargin()

        //加载
        mViewStubLoading = ViewStub(this)
        mViewStubLoading!!.layoutResource = getLoadingLayoutId()
        mViewStubLoading!!.layoutParams = layoutParams

        //错误
        mViewStubError = ViewStub(this)
        mViewStubError!!.layoutResource = getLoadErrorLayoutId()
        mViewStubError!!.layoutParams = layoutParams

        //无数据
        mViewStubNoData = ViewStub(this)
        mViewStubNoData!!.layoutResource = getLoadNoDataLayoutId()
        mViewStubNoData!!.layoutParams = layoutParams

        //请求超时
        mViewStubTimeout = ViewStub(this)
        mViewStubTimeout!!.layoutResource = getLoadTimeoutLayoutId()
        mViewStubTimeout!!.layoutParams = layoutParams

        //网络未连接
        mViewStubNoNetwork = ViewStub(this)
        mViewStubNoNetwork!!.layoutResource = getLoadNoNetworkLayoutId()
        mViewStubNoNetwork!!.layoutParams = layoutParams

        //网络连接失败
        mViewStubConnectError = ViewStub(this)
        mViewStubConnectError!!.layoutResource = getLoadConnectErrorLayoutId()
        mViewStubConnectError!!.layoutParams = layoutParams

        // The content is added first, so the stubs, and the pages inflated from them, sit above it
        // in the FrameLayout and cover it when visible.
        rootLayout.addView(rootView)
        rootLayout.addView(mViewStubLoading)
        rootLayout.addView(mViewStubError)
        rootLayout.addView(mViewStubNoData)
        rootLayout.addView(mViewStubTimeout)
        rootLayout.addView(mViewStubNoNetwork)
        rootLayout.addView(mViewStubConnectError)
        return rootLayout
    }

    /**
     * Unlike the other pages, the loading layout gets no tv_msg text or retry button setup.
     */
    open fun getLoadingLayoutId(): Int {
        return R.layout.base_stub_loading
    }

    override fun getLoadErrorLayoutId(): Int {
        return R.layout.base_stub_error
    }

    override fun getLoadNoDataLayoutId(): Int {
        return R.layout.base_stub_nodata
    }

    override fun getLoadTimeoutLayoutId(): Int {
        return R.layout.base_stub_timeout
    }

    override fun getLoadNoNetworkLayoutId(): Int {
        return R.layout.base_stub_no_network
    }

    override fun getLoadConnectErrorLayoutId(): Int {
        return R.layout.base_stub_connect_error
    }

    /**
     * Has an effect only after initView has created the dialog. This is the only way to make it
     * cancelable again after showLoadingDialog(false).
     */
    protected open fun setLoadingDialogCancelable(cancelable: Boolean) {
        if (mLoadingDialog != null) {
            mLoadingDialog!!.setCancelable(cancelable)
        }
    }

    /**
     * Not used by onConfigurationChanged, which passes 360f to AutoSize directly.
     */
    override fun getSizeInDp(): Float {
        return 360f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun isNeedShowLoadingDialog(): Boolean {
        return false
    }

    /**
     * 初始状态栏
     */
    protected open fun initStatusBar(savedInstanceState: Bundle?) {
        // The transparent status bar is set before the content is built, so without the spacer
        // added below the content would draw under the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setStatusBarStyle(this, isDarkStatusBar())
        try {
            // getRootView() wins. When it is null, the layout is inflated with no parent, so the
            // root's own layout params are dropped and replaced by the ones given when it is
            // added.
            mRootView = getRootView() ?: LayoutInflater.from(this).inflate(getLayoutId(), null)
            if (mRootView != null) {
                // The posted callback runs later on the UI thread, after onCreate has returned,
                // not during this setup.
                mRootView!!.post { onRootViewPost() }
            }
            // In non-immersive mode a vertical LinearLayout puts a View as tall as the status bar,
            // filled with getStatusBarColor(), above the content.
            if (!isImmerseStatusBar()) {
                val contentLayout = LinearLayout(this)
                contentLayout.orientation = LinearLayout.VERTICAL
                val statusView = View(this)
                statusView.setBackgroundColor(getStatusBarColor())
                contentLayout.addView(
                    statusView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    StatusBarUtil.getStatusBarHeight(this)
                )
                contentLayout.addView(
                    mRootView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The spacer and content are wrapped together, so the state pages also cover the
                // spacer unless a top margin is set.
                setContentView(initLoad(contentLayout))
            } else {
                // In immersive mode the content goes straight into initLoad and extends under the
                // transparent status bar.
                setContentView(initLoad(mRootView!!))
            }
        } catch (e: Exception) {
            // Errors during layout building are printed and not rethrown, so onCreate continues
            // and initView still runs.
            e.printStackTrace()
        }
    }

    /**
     * Used only for the spacer view; it is ignored when isImmerseStatusBar() is true.
     */
    open fun getStatusBarColor(): Int {
        return ColorUtil.getResourceColor(this, com.selberen.library_common.R.color.page_background)
    }

    /**
     * Passed to StatusBarUtil.setStatusBarStyle during initStatusBar, so changing it later has no
     * effect.
     */
    open fun isDarkStatusBar(): Boolean {
        return true
    }

    /**
     * Hook run once from the post queued on mRootView.
     */
    override fun onRootViewPost() {

    }

    /**
     * 设置状态栏沉浸
     */
    open fun isImmerseStatusBar(): Boolean {
        // Selects which branch of initStatusBar builds the content view.
        return false
    }

    override fun onApplyWindowInsetsCall(v: View, insets: WindowInsetsCompat) {

    }

    /**
     * Subclasses that override this should call super, or mLoadingDialog stays null and the dialog
     * methods do nothing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (isNeedShowLoadingDialog()) {
            mLoadingDialog = LoadingDialog(this)
        }
    }

    /**
     * Passing true leaves the cancelable flags as they already are. After one call with false, the
     * dialog stays non-cancelable until setLoadingDialogCancelable(true).
     */
    override fun showLoadingDialog(cancelable: Boolean) {
        mLoadingDialog?.let {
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
            // The progress is reset after dismissing, so the next show starts from 0.
            it.setProgress(0)
        }
    }

    override fun setLoadingDialogProgress(progress: Int) {
        mLoadingDialog?.setProgress(progress)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Updates AutoSize's screen size and switches its base side: landscape scales against a
        // 360 height, portrait against a 360 width.
        super.onConfigurationChanged(newConfig)
        //使用适合自定义设备方案
        AutoSizeConfig.getInstance()
            .setScreenWidth(ScreenUtil.getScreenWidth(this))
        AutoSizeConfig.getInstance()
            .setScreenHeight(ScreenUtil.getScreenHeight(this))
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance()
                .setBaseOnWidth(false)
            AutoSize.autoConvertDensityBaseOnHeight(this, 360f)
        } else {
            AutoSizeConfig.getInstance()
                .setBaseOnWidth(true)
            AutoSize.autoConvertDensityBaseOnWidth(this, 360f)
        }
    }

    /**
     * Hides the keyboard on a press, before the event reaches the views, so the touched view still
     * gets its normal event afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is passed on unchanged.
        if (ev == null) return super.dispatchTouchEvent(null)
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus != null) {
                if (currentFocus is EditText) {
                    // Runs only on ACTION_DOWN, and only when the focused view is an EditText.
                    if (isShouldHideInput(currentFocus, ev)) {
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        KeyBoardUtil.closeKeyboard(currentFocus)
                        // Clearing focus means the next ACTION_DOWN finds no focused EditText, so
                        // onInputUnFocus runs once per focus loss.
                        currentFocus.clearFocus()
                        onInputUnFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the touch point with the EditText's rectangle in window coordinates. Example: left
     * 100, top 200, width 300, height 50 gives right 400 and bottom 250. A touch at (150, 220) is
     * inside and returns false; a touch at (150, 300) returns true. The comparisons are strict, so
     * a touch exactly on an edge counts as outside.
     */
    private fun isShouldHideInput(editText: EditText, event: MotionEvent): Boolean {
        //获取当前正在使用的EditText的左上角的位置
        val leftTop = intArrayOf(0, 0)
        editText.getLocationInWindow(leftTop)
        val left = leftTop[0]
        val top = leftTop[1]
        val bottom = top + editText.height
        val right = left + editText.width
        // true when the touch lies outside the EditText
        return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
    }

    override fun onInputUnFocus() {

    }

    /**
     * Called every time an error-type page is shown, so it re-reads showRetryBtn() each time. A
     * layout without btn_retry is left unchanged.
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
     * 是否显示重试按钮
     */
    protected open fun showRetryBtn(): Boolean {
        return true
    }

    /**
     * 重试按钮点击事件
     */
    protected open fun onRetry() {

    }

    override fun getLoadBackgroundColor(): Int {
        return ColorUtil.getResourceColor(this, com.selberen.library_common.R.color.page_background)
    }

    override fun onLoading() {
        // The margin is recomputed before inflating, so a value that changed since initLoad
        // applies here.
        if (mViewStubLoading != null) {
            (mViewStubLoading!!.layoutParams as FrameLayout.LayoutParams).topMargin =
                calculateLoadViewTopMargin()
            // The first call inflates the stub, which replaces it in the FrameLayout; later calls
            // only make the stored view visible again.
            if (mViewLoading == null) {
                mViewLoading = mViewStubLoading!!.inflate()
            } else {
                mViewLoading!!.visibility = View.VISIBLE
            }
            // The background is reapplied on every call, so an override of
            // getLoadBackgroundColor() can change between calls.
            mViewLoading!!.setBackgroundColor(getLoadBackgroundColor())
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
    }

    /**
     * The throwable is not read. The page always shows getLoadErrorTip().
     */
    override fun onLoadError(e: Throwable) {
        if (mViewStubError != null) {
            (mViewStubError!!.layoutParams as FrameLayout.LayoutParams).topMargin =
                calculateLoadViewTopMargin()
            if (mViewError == null) {
                mViewError = mViewStubError!!.inflate()
                // The error layout must contain a TextView with id tv_msg, or this assignment
                // throws. The text is set only on first inflation, so a tip that changes later
                // does not update an already inflated page.
                val tvMsg: TextView = mViewError!!.findViewById(R.id.tv_msg)
                tvMsg.text = getLoadErrorTip()
                // The inflate hook runs once per activity, right after the first inflation, not
                // each time the page is shown.
                onLoadErrorInflate(mViewError!!)
            } else {
                mViewError!!.visibility = View.VISIBLE
            }
            mViewError!!.setBackgroundColor(getLoadBackgroundColor())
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
            // The retry listener is attached after the other pages are hidden, and only this
            // page's button is wired.
            initBtnRetry(mViewError!!)
        }
    }

    override fun getLoadErrorTip(): String {
        return "加载失败"
    }

    override fun onLoadErrorInflate(view: View) {

    }

    /**
     * Follows the same inflate-once, hide-the-others steps as onLoadError, using the no-network
     * stub and its tip. Its layout also needs a tv_msg TextView.
     */
    override fun onLoadNoNetwork() {
        if (mViewStubNoNetwork != null) {
            (mViewStubNoNetwork!!.layoutParams as FrameLayout.LayoutParams).topMargin =
                calculateLoadViewTopMargin()
            if (mViewNoNetwork == null) {
                mViewNoNetwork = mViewStubNoNetwork!!.inflate()
                val tvMsg: TextView = mViewNoNetwork!!.findViewById(R.id.tv_msg)
                tvMsg.text = getLoadNoNetworkTip()
                onLoadNoNetworkInflate(mViewNoNetwork!!)
            } else {
                mViewNoNetwork!!.visibility = View.VISIBLE
            }
            mViewNoNetwork!!.setBackgroundColor(getLoadBackgroundColor())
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
    }

    override fun getLoadNoNetworkTip(): String {
        return "请检查网络设置"
    }

    override fun onLoadNoNetworkInflate(view: View) {

    }

    /**
     * Follows the same steps for the connection-error page; its layout must contain tv_msg.
     */
    override fun onLoadConnectError() {
        if (mViewStubConnectError != null) {
            (mViewStubConnectError!!.layoutParams as FrameLayout.LayoutParams).topMargin =
                calculateLoadViewTopMargin()
            if (mViewConnectError == null) {
                mViewConnectError = mViewStubConnectError!!.inflate()
                val tvMsg: TextView = mViewConnectError!!.findViewById(R.id.tv_msg)
                tvMsg.text = getLoadConnectErrorTip()
                onLoadConnectErrorInflate(mViewConnectError!!)
            } else {
                mViewConnectError!!.visibility = View.VISIBLE
            }
            mViewConnectError!!.setBackgroundColor(getLoadBackgroundColor())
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
    }

    override fun getLoadConnectErrorTip(): String {
        return "网络连接失败"
    }

    override fun onLoadConnectErrorInflate(view: View) {

    }

    /**
     * Follows the same steps for the timeout page; getLoadTimeOutTip() is applied only on first
     * inflation.
     */
    override fun onLoadTimeOut() {
        if (mViewStubTimeout != null) {
            (mViewStubTimeout!!.layoutParams as FrameLayout.LayoutParams).topMargin =
                calculateLoadViewTopMargin()
            if (mViewTimeout == null) {
                mViewTimeout = mViewStubTimeout!!.inflate()
                val tvMsg: TextView = mViewTimeout!!.findViewById(R.id.tv_msg)
                tvMsg.text = getLoadTimeOutTip()
                onLoadTimeoutInflate(mViewTimeout!!)
            } else {
                mViewTimeout!!.visibility = View.VISIBLE
            }
            mViewTimeout!!.setBackgroundColor(getLoadBackgroundColor())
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
    }

    override fun getLoadTimeOutTip(): String {
        return "网络连接超时"
    }

    override fun onLoadTimeoutInflate(view: View) {

    }

    /**
     * Follows the same steps for the no-data page, and it also gets the retry button setup.
     */
    override fun onLoadNoData() {
        if (mViewStubNoData != null) {
            (mViewStubNoData!!.layoutParams as FrameLayout.LayoutParams).topMargin =
                calculateLoadViewTopMargin()
            if (mViewNoData == null) {
                mViewNoData = mViewStubNoData!!.inflate()
                val tvMsg: TextView = mViewNoData!!.findViewById(R.id.tv_msg)
                tvMsg.text = getLoadNoDataTip()
                onLoadNoDataInflate(mViewNoData!!)
            } else {
                mViewNoData!!.visibility = View.VISIBLE
            }
            mViewNoData!!.setBackgroundColor(getLoadBackgroundColor())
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
    }

    override fun getLoadNoDataTip(): String {
        return "没有数据"
    }

    override fun onLoadNoDataInflate(view: View) {

    }

    /**
     * 获取加载状态页距离顶部距离
     */
    open fun getLoadViewTopMargin(): Int {
        // Extra top offset added in calculateLoadViewTopMargin before any header and status bar
        // height.
        return 0
    }

    /**
     * When true, the top margin also includes HeaderBarView.DEFAULT_HEIGHT and the status bar
     * height, so the content's header stays visible above a state page.
     */
    open fun isCalculateHearBarHeight(): Boolean {
        return false
    }

    /**
     * Only hides pages that have already been inflated; stubs never shown stay uninflated.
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
     * Only the back key is routed through onKeyBack; all other keys keep the default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onKeyBack(keyCode, event)
        }
        return super.onKeyUp(keyCode, event)
    }

    protected open fun onKeyBack(keyCode: Int, event: KeyEvent?): Boolean {
        // super here is AppCompatActivity's onKeyUp, not this class's override, so the default
        // back handling runs without looping back into onKeyUp.
        return super.onKeyUp(keyCode, event)
    }

}

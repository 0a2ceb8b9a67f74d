/*
 * Runs the launch screen. On first start it asks for consent to the user agreement. After consent
 * it initializes crash reporting, analytics, WeChat and push, and reports the start to the server
 * through the view model. The view model's advertState then decides the next step: failure goes
 * straight to the main screen, and success initializes three advert SDKs in turn and loads a
 * splash advert. The skip button, the countdown, advert closes, errors and a return after an
 * advert closed all end in toMain. The boolean fields link the advert callbacks to onPause and
 * onResume.
 */
package com.selberen.module_splash.ui.activity.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.LibraryBusinessApplication
import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.AdvertHelper
import com.selberen.library_business.helper.HmsReflectHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.holder.DJXHolder
import com.selberen.library_common.LibraryCommon
import com.selberen.library_common.helper.SharedPreferenceHelper
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.util.DeviceUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.StatusBarUtil
import com.selberen.module_splash.R
import com.selberen.module_splash.databinding.SplashActivitySplashBinding
import com.selberen.module_splash.ui.dialog.UserPrivacyDialog
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CancelAdapt

/**
 * The screen is reachable through ARouter under this path. CancelAdapt makes AutoSize skip
 * adaptation for it, which is why density is converted by hand before the consent dialog.
 */
@Route(path = "/splash/SplashActivity")
class SplashActivity : BaseMvvmActivity<SplashViewModel, SplashActivitySplashBinding>(),
    CancelAdapt {

    /** 广告弹框关闭后，是否直接进入主界面 */
    private var mForceGoMain: Boolean = false

    /** 是否不自动跳转至主界面 */
    private var mNotToMain: Boolean = false

    /** 是否同意用户协议 */
    private var mIsAgreeUserPolicy: Boolean = false

    /** 是否已显示广告 */
    private var mIsShowAdvert: Boolean = false

    /** 是否初始化广告异常 */
    private var mIsAdvertInitError: Boolean = false

    /** 是否是首次启动 */
    private var mIsFirstOpen: Boolean = true

    /** 加载开屏广告时传入的覆盖次数 */
    private var mCoverCount = 0

    //开屏页面跳过计时器相关
    private var mSkipDispose: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.splash_activity_splash
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        // Installed before the base initOnCreate, because the AndroidX splash screen has to be
        // installed ahead of the activity's own setup.
        installSplashScreen()

        super.initOnCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        intent?.let {
            // With not_to_main set to true, toMain only closes this screen. cover_count is passed
            // unchanged to the advert loader. If the intent is missing, both keep false and 0.
            mNotToMain = it.getBooleanExtra("not_to_main", false)
            mCoverCount = it.getIntExtra("cover_count", 0)
        }

        StatusBarUtil.fullScreen(this)//全面屏
        val layoutParams: ViewGroup.LayoutParams =
            databinding.includeSplash.splashIvBg.layoutParams
        // The background takes 90% of the screen height, so a 2000 px screen gives 1800 px.
        layoutParams.height = (ScreenUtil.getScreenHeight() * 0.9).toInt()
        databinding.includeSplash.splashIvBg.layoutParams = layoutParams

        // Consent is stored as the int 1 under isAgreen in the splash preferences. Any other value
        // means no consent yet, and it also marks this as a first start.
        mIsAgreeUserPolicy =
            SharedPreferenceHelper.getInt("splash", "isAgreen") == 1
        mIsFirstOpen = !mIsAgreeUserPolicy
        if (!mIsAgreeUserPolicy) {
            // Because this activity opts out of AutoSize, density is converted globally here
            // before the dialog is built.
            AutoSize.autoConvertDensityOfGlobal(this)
            // This runs only when the user agrees. The flag is set first so that the skip button
            // and the countdown start working, then the app is initialized and the first-start
            // event is logged.
            UserPrivacyDialog(this) {
                mIsAgreeUserPolicy = true
                initializeApp()//只有同意“用户协议”才会初始化app
                UMengHelper.onUMEvent(
                    this@SplashActivity,
                    "splash_first_start"
                )
            }.show()
        } else {
            initializeApp()
        }

        // Taps made before consent do nothing.
        databinding.includeSplash.splashCclSkipCountdown.setOnClickListener(View.OnClickListener {
            if (mIsAgreeUserPolicy)
                toMain()
        })

        // Each tick shows the seconds left. A value of 0 navigates only after consent.
        viewModel.skipCountDown.observe(this, {
            databinding.includeSplash.splashTvSkipCountdown.text = "跳过 $it"
            if (it == 0 && mIsAgreeUserPolicy) toMain()
        })
        // A false state skips adverts completely. A true state starts the SDK chain, which itself
        // goes to main on any failure.
        viewModel.advertState.observe(this, { isSuccess ->
            if (!isSuccess) {//如果请求广告配置失败，则直接跳转至主页
                toMain()
            } else {//如果请求广告配置成功
                initAdvertSdk()
            }
        })

        //debug
        ViewHelper.setVisibility(
            if (NetworkConfig.IS_RELEASE && NetworkConfig.IS_PACK_RELEASE) {
                // The debug panel is hidden only when both release flags are true. Any other
                // combination shows it.
                false
            } else true, databinding.includeSplash.splashCclDebug
        )
    }

    /**
     * 初始化广告SDK
     */
    private fun initAdvertSdk() {

        //初始化穿山甲广告SDK
        AdvertHelper.initAdvert(
            this,
            VarConfig.ADVERT_APP_ID_CSJ,
            object : AdvertHelper.IOnAdvertInitListener {
                // Each SDK starts only after the previous one reports success, in the order
                // initAdvert, initAdvert_GDT, initAdvert_KS. Any onError sets mIsAdvertInitError,
                // which also stops onResume from navigating, and then goes to main.
                override fun onSuccess() {
                    //初始化广点通广告SDK
                    AdvertHelper.initAdvert_GDT(
                        this@SplashActivity,
                        VarConfig.ADVERT_APP_ID_GDT,
                        object : AdvertHelper.IOnAdvertInitListener {
                            override fun onSuccess() {
                                //初始化快手广告SDK
                                AdvertHelper.initAdvert_KS(
                                    this@SplashActivity,
                                    VarConfig.ADVERT_APP_ID_KS,
                                    object : AdvertHelper.IOnAdvertInitListener {
                                        override fun onSuccess() {
                                            // When the drama feature is on, DJXHolder must also
                                            // start before the advert is shown. A failure there is
                                            // handled like an SDK init error.
                                            if (FunctionConfig.IS_DRAMA_ENABLED) {
                                                DJXHolder.start { success ->
                                                    if (success)
                                                        showSplashAdvert()
                                                    else {
                                                        mIsAdvertInitError = true
                                                        toMain()
                                                    }
                                                }
                                            } else
                                                showSplashAdvert()
                                        }

                                        override fun onError(code: Int, msg: String) {
                                            mIsAdvertInitError = true
                                            toMain()
                                        }
                                    })
                            }

                            override fun onError(code: Int, msg: String) {
                                mIsAdvertInitError = true
                                toMain()
                            }
                        })
                }

                override fun onError(code: Int, msg: String) {
                    mIsAdvertInitError = true
                    toMain()
                }
            })
    }

    /**
     * 通知服务端“APP启动”
     */
    private fun notifyAppStart() {
        //设备第一次登录
        viewModel.firstLoginByDevice()

        //获取系统配置信息
        viewModel.getSystemConfiguration()
    }

    /**
     * 初始化项目
     */
    private fun initializeApp() {
        //标记应用已初始化
        LibraryBusinessApplication.setIsInitApp()

        //只有同意“用户隐私协议”后才允许访问Api接口
        MyInterceptor.getInstance().setAccessDeviceEnabled(true)

        //初始化“微信登录分享SDK”
        val appId = application.resources.getString(com.selberen.library_business.R.string.wx_appid)
        // Before this point the app has already been marked initialized and API access enabled.
        // Both happen ahead of every server call triggered below.
        WxHelper.initWxApi(application, appId)

        //Bugly异常管理平台
        var channelName: String = PackageUtil.getUmengChannelName(LibraryCommon.getContext())
        // The same channel name feeds Bugly's strategy and UMConfigure, so both report one
        // channel.
        var strategy = CrashReport.UserStrategy(LibraryCommon.getContext())
        strategy.appChannel = channelName//应用的发布渠道
        strategy.deviceModel = DeviceUtil.getDeviceName()//应用的当前手机型号
        // Passing false keeps Bugly out of debug mode.
        CrashReport.initCrashReport(
            this,
            resources.getString(R.string.bugly_appid),
            false,
            strategy
        )
        //友盟第三方统计
        UMConfigure.init(
            this,
            resources.getString(R.string.umeng_appkey),
            channelName,
            1,
            ""
        )
        // This is logged on every initialized start. splash_first_start is logged only from the
        // consent dialog.
        UMengHelper.onUMEvent(this@SplashActivity, "splash_start")
        //初始化华为分析
        HmsReflectHelper.initAnalytics(this)
        //华为推送
        val agconnect_client_id = "YOUR_AGCONNECT_CLIENT_ID"
        // notifyAppStart runs in both callbacks, so the login and configuration requests are sent
        // whether or not a push token arrives. On success the token is stored in the interceptor
        // first.
        HmsReflectHelper.getPushToken(this, agconnect_client_id,
            { pushToken ->
                MyInterceptor.getInstance().setHuaweiPushToken(pushToken)
                notifyAppStart()
            }, {
                notifyAppStart()
            })
    }

    /**
     * 显示“开屏页广告”
     */
    private fun showSplashAdvert() {
        // The flag is set before loading starts, and onResume needs it before it will navigate.
        if (isFinishing) return
        mIsShowAdvert = true

        AdvertCoverHelper.loadAdvertByCover(
            this,
            1,
            VarConfig.ADVERT_SPLASH_INFO,
            mCoverCount,
            null,
            0F,
            object : AdvertHelper.ILoadAdvertCommonListener {
                override fun onSuccess(type: Int, height: Int, view: View?) {
                    if (isFinishing) return
                    when (type) {
                        1 -> {//穿山甲SDK的开屏广告
                            // For type 1 (the first SDK), the container keeps its params with the
                            // reported height. The SDK's own skip button is hidden and this
                            // screen's countdown is shown instead.
                            val layoutParams = databinding.includeSplash.splashFlAdvert.layoutParams
                            layoutParams.height = height
                            databinding.includeSplash.splashFlAdvert.layoutParams = layoutParams

                            databinding.includeSplash.splashFlAdvert.removeAllViews()
                            AdvertHelper.showSplashView(databinding.includeSplash.splashFlAdvert)
                            AdvertHelper.hideSkipButton()
                            databinding.includeSplash.splashCclSkipCountdown.visibility =
                                View.VISIBLE

                            // intervalRange(0, 4, 0, 1 s) emits 0 to 3, the first at once and then
                            // one per second, so setCountDown receives 3, 2, 1, 0. The 0 reaches
                            // the skipCountDown observer and navigates.
                            mSkipDispose = Observable.intervalRange(
                                0,
                                4,
                                0,
                                1,
                                TimeUnit.SECONDS
                            )
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { aLong ->
                                    viewModel.setCountDown(3 - aLong.toInt())
                                }
                        }

                        2 -> {//广点通SDK的开屏广告
                            // Types 2 and 3 replace the container's params with full width and the
                            // reported height.
                            val layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                height
                            )
                            databinding.includeSplash.splashFlAdvert.layoutParams = layoutParams

                            databinding.includeSplash.splashFlAdvert.removeAllViews()
                            AdvertHelper.showSplashAd_GDT(databinding.includeSplash.splashFlAdvert)
                        }

                        3 -> {//快手SDK的开屏广告
                            val layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                height
                            )
                            databinding.includeSplash.splashFlAdvert.layoutParams = layoutParams

                            databinding.includeSplash.splashFlAdvert.removeAllViews()
                            // The third SDK's advert arrives as the returned view and is added to
                            // the emptied container.
                            databinding.includeSplash.splashFlAdvert.addView(view)
                        }
                    }
                }

                override fun onError(type: Int, codeId: String, code: Int, msg: String) {
                    toMain()
                }

                override fun onClose(type: Int) {
                    when (type) {
                        1 -> {//穿山甲SDK的开屏广告
                            toMain()
                        }

                        2 -> {//广点通SDK的开屏广告
                            // If onResume has set the flag and the other three conditions hold,
                            // navigate now. Otherwise set the flag so the next onResume navigates,
                            // for example when the close happens while this screen is paused.
                            if (mForceGoMain
                                && mIsAgreeUserPolicy
                                && mIsShowAdvert
                                && !mIsAdvertInitError
                            ) {
                                toMain()
                            } else {
                                mForceGoMain = true
                            }
                        }

                        3 -> {//快手SDK的开屏广告
                            toMain()
                        }
                    }
                }

                override fun onShow(type: Int) {
                }

            })
    }

    /**
     * Because the flag is cleared here, a second-SDK close while paused defers navigation to
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        mForceGoMain = false
    }

    override fun onResume() {
        super.onResume()
        // This navigates only if onClose set the flag during the pause. After an ordinary pause
        // the flag is false here. Setting it afterwards tells onClose that the screen is resumed.
        if (mForceGoMain
            && mIsAgreeUserPolicy
            && mIsShowAdvert
            && !mIsAdvertInitError
        ) {
            toMain()
        }
        mForceGoMain = true
    }

    /**
     * Every exit path ends here. It returns once finishing has begun, opens the main screen unless
     * not_to_main was passed, and finishes 200 ms later.
     */
    private fun toMain() {
        if (isFinishing) return

        //mNotToMain 为 true 时只关闭本页，不跳转首页
        if (!mNotToMain) {//跳转至首页
            ARouter.getInstance().build("/main/MainActivity").navigation()
        }

        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        // When no type-1 advert ran, mSkipDispose is null and the safe call skips it.
        AdvertHelper.destroy()
        mSkipDispose?.dispose()
        databinding.includeSplash.splashFlAdvert.removeAllViews()
    }
}

/*
 * Wraps three ad SDKs, TTAdSdk, GDTAdSdk (com.qq.e) and KsAdSDK, behind static functions on
 * AdvertHelper's companion object. The functions cover SDK setup and the loading, rendering and
 * showing of splash, banner, feed, reward-video and interstitial ads. Each loader builds an SDK
 * request and forwards SDK callbacks to one of the nested listener interfaces, turning null
 * messages into "" and missing error codes into -1. Some flows park the loaded ad in a companion
 * field so a later show call can display it, which means the show call only works after the
 * matching load callback. Other flows show the ad straight away inside the load callback. The
 * matching init function must have run before any loader asks its SDK for a load manager.
 */
package com.selberen.library_business.helper

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.SdkConfig
import com.kwad.sdk.api.model.SplashAdExtraData
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError
import com.selberen.library_common.LibraryCommon
import com.selberen.library_common.util.LogUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.ScreenUtil
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity

import java.lang.ref.WeakReference
import java.util.HashMap

import kotlin.jvm.JvmStatic

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

@Suppress("MemberVisibilityCanBePrivate", "KotlinConstantConditions")
class AdvertHelper{

    /**
     * Callback shape for a rendered feed view: either the view, an error with code and message, or
     * a dislike signal.
     */
    interface IFeedAdListener {
        fun onRenderSuccess(adView: View)
        fun onError(code: Int, msg: String)
        fun onDislike()
    }

    /**
     * Filled by loadSplashAd_KS. onRequestResult and onError come from the load manager.
     * onSplashScreenAdLoad carries the view returned by getView. The show, click, skip and error
     * callbacks come from that view's interaction listener.
     */
    interface ISplashADListenerKS {
        fun onRequestResult(code: Int)
        fun onError(code: Int, msg: String)
        fun onSplashScreenAdLoad(view: View)
        fun onAdClicked()
        fun onAdShowError(code: Int, msg: String)
        fun onAdShowStart()
        fun onAdShowEnd()
        fun onSkippedAd()
    }

    /**
     * Shared by all three init functions. Local validation reports code -1, and SDK failures pass
     * through the SDK's own code.
     */
    interface IOnAdvertInitListener {
        fun onSuccess()
        fun onError(code: Int, msg: String)
    }

    /**
     * Driven by renderXxlAdView_CSJ and renderBannerAdvert_CSJ. The SDK's nullable render-failure
     * message arrives here as "" when null.
     */
    interface IAdvertRenderListener {
        fun onRenderSuccess(adView: View, width: Float, height: Float)
        fun onRenderFail(adView: View, msg: String, code: Int)
        fun onAdShow(adView: View, type: Int)

        fun onAdClicked(adView: View, type: Int)

        /**
         * Forwarded from the SDK's dislike dialog selection. value is passed through unchanged, so
         * it may be null.
         */
        fun onDislikeReasonSelected(position: Int, value: String?, enforce: Boolean)

    }

    /**
     * Receives a list of TTNativeExpressAd objects typed as Any. The caller passes each one back
     * to renderXxlAdView_CSJ or renderBannerAdvert_CSJ, which cast it back.
     */
    interface INativeExpressAdListener {

        fun onError(code: Int, msg: String)

        fun onNativeExpressAdLoad(adViews: List<Any>)

    }
    /**
     * onShow has an empty default body, so implementers may leave it out while the other three
     * callbacks must be supplied.
     */
    interface ILoadAdvertCommonListener {

        fun onShow(type: Int){

        }

        fun onSuccess(type: Int, height: Int, view: View?)

        fun onError(type: Int, codeId: String, code: Int, msg: String)

        fun onClose(type: Int)

    }

    /**
     * Driven by TTAdNativeRewardVideoAdListener. onRewardVideoCached is the signal that
     * showRewardVideoAd now has an ad to display.
     */
    interface IRewardVideoAdListener {

        fun onRewardVideoCached()

        fun onShow()

        fun onClose()

        fun onVideoError()

        /**
         * 获取到视频奖励的回调
         *
         * @param isRewardValid 奖励是否有效
         * @param rewardType    奖励类型
         * @param bundle        附加信息
         */
        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, bundle: Bundle?)

        /**
         * Carries only SDK load errors. When loadRewardAdvert bails out before requesting, it
         * reports through onVideoError instead.
         */
        fun onError(code: Int, msg: String)

    }

    /**
     * Driven by loadSplashAd. After onSplashRenderSuccess, showSplashView has a stored ad to
     * display, and onSplashAdClose fires when that ad closes, whatever the close type.
     */
    interface ICSJSplashAdListener {

        fun onSplashLoadFail(code: Int, msg: String)

        fun onSplashAdClose()

        fun onSplashLoadSuccess()

        fun onSplashRenderFail(code: Int, msg: String)

        fun onSplashRenderSuccess()

    }

    //广点通模板信息流接口
    interface IGDTNativeExpressADListener{
        //加载广告成功
        fun onADLoaded(adViews: List<View>)

        //广告渲染成功
        fun onRenderSuccess(adView: View)

        //广告渲染失败
        fun onRenderFail(adView: View)

        //广告曝光时回调
        fun onADExposure(adView: View)

        //广告点击时回调
        fun onADClicked(adView: View)

        //广告被用户关闭后回调
        fun onADClosed(adView: View)

        //广告离开应用时响应，一般发生在用户点击了下载类广告，跳至应用商店或系统浏览器时回调
        fun onADLeftApplication(adView: View)

        //无广告时的提示
        fun onNoAD(code: Int, msg: String)
    }

    /**
     * Mapped by GDTUnifiedBannerADListener. onError is raised only by loadBannerAdvert_GDT's own
     * early check, never by the SDK adapter.
     */
    interface IUnifiedBannerADListenerGDT {
        fun onADReceive() //广告加载成功

        fun onError(code: Int, msg: String) //不支持广告时回调

        fun onNoAD(code: Int, msg: String) //返回错误码+错误信息

        fun onADClosed() //广告被用户关闭

        fun onADExposure() //广告曝光

        fun onADClicked() //广告被点击

        fun onADLeftApplication() //跳出广告详情页，比如由于用户点击了下载类广告，跳转到应用商店

    }

    //广点通自渲染信息流
    interface IGDTNativeADUnifiedListener{
        /**
         * Receives the icon URL, title and description of the first loaded item after it has been
         * bound to the caller's container, so the caller can fill its own views with them.
         */
        fun onADLoaded(icon: String, title: String, desc: String)

        fun onNoAD(code: Int, msg: String)
    }

    /**
     * onError comes from the reward load request. The playback callbacks come from the interaction
     * listener installed in showRewardVideoAdKs just before the ad is shown.
     */
    interface IRewardVideoADListenerKS {
        //激励视频，页面被关闭
        fun onPageDismiss()

        //激励视频，播放出错
        fun onVideoPlayError(code: Int, extra: Int)

        //激励视频，开始播放
        fun onVideoPlayStart()

        //激励视频，播放结束
        fun onVideoPlayEnd()

        //激励视频，跳过视频播放
        fun onVideoSkipToEnd(playDuration: Long)

        fun onError(code: Int, msg: String)
    }

    //广点通激励视频接口
    interface IRewardVideoADListenerGDT {
        /**
         * 广告加载成功，可在此回调后进行广告展示
         */
        fun onADLoad()

        /**
         * 视频素材加载完成
         */
        fun onVideoCached()

        fun onADShow() //广告展示
        fun onADExpose() //广告曝光
        /**
         * Receives the SDK's reward map as-is; no keys are read or added on the way.
         */
        fun onReward(data: Map<String,Any> ) //激励发放
        fun onADClick() //广告被点击
        fun onVideoComplete()   //视频播放完毕

        fun onADClose() //广告被关闭

        /**
         * 广告流程出错
         */
        fun onError(code: Int, msg: String)
    }

    /**
     * Shared by the three interstitial loaders. onSuccess fires on load, before the ad is shown,
     * and each loader then shows the ad itself.
     */
    interface IInsertScreenAdListener{

        fun onSuccess()

        fun onAdShow()

        fun onAdClose()

        fun onError(code: Int, msg: String)

    }

    /**
     * Implemented by callers of loadSplashAd_GDT. SplashADListenerGDT relays the SDK events into
     * it one to one.
     */
    interface ISplashADListenerGDT {
        /**
         * 广告加载成功的回调
         *
         * @param expireTimestamp 广告的过期时间戳
         */
        fun onADLoaded(expireTimestamp: Long)

        /**
         * 广告曝光
         */
        fun onADExposure()

        /**
         * 广告点击
         */
        fun onADClicked()

        /**
         * 广告倒计时
         *
         * @param millisUntilFinished 剩余的毫秒数
         */
        fun onADTick(millisUntilFinished: Long)

        /**
         * 广告消失
         */
        fun onADDismissed()

        /**
         * 广告加载或者展示失败的回调
         *
         * @param code ErrorCode
         * @param msg 错误信息
         */
        fun onNoAD(code: Int, msg: String)

        /**
         * 广告显示回调
         */
        fun onADPresent()

        /**
         * Raised only by loadSplashAd_GDT's early check; SplashADListenerGDT never calls it.
         */
        fun onSplashRenderFail(code: Int, msg: String)
    }

    /**
     * Driven by loadXxlAdvert_KS. onError covers load failure, onAdRenderFailed covers render
     * failure, and the remaining callbacks come from the feed ad's interaction listener.
     */
    interface IXxlAdListenerKS{

        fun onError(code: Int, msg: String)

        //广告展示成功
        fun onAdRenderSuccess(adView: View)

        //广告展现失败
        fun onAdRenderFailed(code: Int, msg: String)

        //广告曝光
        fun onAdShow()

        //广告点击
        fun onAdClicked()

        //广告关闭
        fun onDislikeClicked()

    }

    /**
     * Holds the static entry points, plus the ad objects that must outlive a single call so a
     * separate show function can reach them. Because these fields are shared process-wide, a
     * second load of the same kind replaces the first.
     */
    companion object{

        //开屏广告
        const val ADVERT_TYPE_SPLASH = 1
        //banner广告
        const val ADVERT_TYPE_BANNER = 2
        //自渲染广告
        const val ADVERT_TYPE_XXL = 3
        //激励广告
        const val ADVERT_TYPE_REWARD = 4
        //插屏广告
        const val ADVERT_TYPE_INSERT_SCREEN = 5

        /**
         * Passed as the timeout argument of the TTAdNative splash load request.
         */
        private const val LOAD_AD_TIMEOUT = 3500

        /**
         * Set by each loadCustomBannerAdvert_GDT call and kept here, so the native ad manager
         * stays referenced for as long as its load callback may arrive.
         */
        private var mAdManagerGDT: NativeUnifiedAD? = null
        /**
         * Written by loadRewardAdvert_GDT and read by showRewardAdvert_GDT. A new load replaces
         * the previous ad even if it was never shown.
         */
        var mRewardVideoADGDT: RewardVideoAD? = null
        /**
         * Written by the KsAdSDK reward load callback and shown immediately by
         * showRewardVideoAdKs.
         */
        var mRewardVideoAdKs: KsRewardVideoAd? = null
        /**
         * Written by loadSplashAd_GDT. showSplashAd_GDT dereferences it with !!, so calling show
         * before any load throws NullPointerException.
         */
        var mSplashADGDT: SplashAD? = null
        /**
         * Set only in onSplashRenderSuccess. While it is null, hideSkipButton and showSplashView
         * do nothing.
         */
        private var mSplashAd: CSJSplashAd? = null
        /**
         * Set only when the reward video reports it is cached, which keeps showRewardVideoAd a
         * no-op until then.
         */
        private var mTTRewardVideoAd: TTRewardVideoAd? = null
        /**
         * A weak reference to the context of the most recent initAdvert call. It is used so a late
         * success callback is dropped once that context has been collected.
         */
        private var wrTTAdSdk: WeakReference<Any?>? = null

        /**
         * Checked at the top of most loaders and of initAdvert. Because this body returns true,
         * each caller goes on to its SDK request.
         */
        @JvmStatic
        private fun isAdvertSupport(): Boolean {
            return true
        }

        /**
         * Generic in T so any caller type is accepted, but the context is cast to Context for the
         * app name, so a non-Context argument throws ClassCastException. The order of steps is:
         * the empty-appid check reports -1 and stops, AutoSize exclusions are registered, then
         * TTAdSdk.init runs and start reports through TTAdSdkCallBack.
         */
        @JvmStatic
        fun <T> initAdvert(context: T, appid: String, callback: IOnAdvertInitListener) {
            if(appid.isEmpty()){
                callback.onError(-1, "advertId cannot be empty")
                return
            }
            if (!isAdvertSupport()) {
                callback.onError(-1, "x86 cpu is not support")
                return
            }
            // Adds the SDK's stub, download and compliance activities to AutoSize's cancel-adapt
            // list, so AutoSize leaves the screen density alone while those activities are in
            // front.
            AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(Stub_Activity::class.java)
                    .addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java)
                    .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T::class.java)
                    .addCancelAdaptOfActivity(Stub_Standard_Activity::class.java)
                    .addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java)
                    .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java)
                    .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java)
                    .addCancelAdaptOfActivity(AppPrivacyPolicyActivity::class.java)
                    .addCancelAdaptOfActivity(AppDetailInfoActivity::class.java)
                    .addCancelAdaptOfActivity(TTDelegateActivity::class.java)
                    .addCancelAdaptOfActivity(JumpKllkActivity::class.java)
                    .addCancelAdaptOfActivity(DownloadTaskDeleteActivity::class.java)
                    .addCancelAdaptOfActivity(JumpUnknownSourceActivity::class.java)
            // The SDK is initialised with the library-wide LibraryCommon.context, while only the
            // app-name lookup uses the caller's context.
            TTAdSdk.init(LibraryCommon.context,
                    TTAdConfig.Builder()
                            .appId(appid) //穿山甲appID
                            .appName(PackageUtil.getAppName(context as Context)) //穿山甲平台的应用名字
                            .titleBarTheme(1) //落地页主题
                            .allowShowNotify(true) //允许SDK展示通知栏提示
                            .debug(false) //关闭调试日志
                            .directDownloadNetworkType(4) //允许直接下载的网络类型
                            .supportMultiProcess(false) //不支持多进程
                            .customController(object : TTCustomController() {})
                            .build())
            // start must follow init. Its result reaches the caller only through TTAdSdkCallBack,
            // whose construction also refreshes wrTTAdSdk.
            TTAdSdk.start(TTAdSdkCallBack(context, callback))
        }

        /**
         * GlobalSetting values are applied before initWithoutStart and start, so the SDK has them
         * by the time it starts. On success onSuccess fires, and on failure a null exception or
         * message becomes code -1 with "".
         */
        @JvmStatic
        fun initAdvert_GDT(context: Context, appid: String, callback: IOnAdvertInitListener) {
            if(appid.isEmpty()){
                callback.onError(-1, "advertId cannot be empty")
                return
            }
            // Two conversion-optimisation option keys are switched off; they go to the SDK as
            // given.
            val map = HashMap<String, Boolean>()
            map["soate"] = false
            map["hieib"] = false
            GlobalSetting.setConvOptimizeInfo(map)
            // Turns off the SDK's collection of app install status.
            GlobalSetting.setEnableCollectAppInstallStatus(false)
            //禁止读取的隐私信息
            val map1 = HashMap<String, Boolean>()
            map1["android_id"] = false
            map1["device_id"] = false
            map1["cell_id"] = false
            map1["mipaddr"] = false
            map1["wipaddr"] = false
            GlobalSetting.setAgreeReadPrivacyInfo(map1)
            // Initialisation is split into initWithoutStart followed by start, so the settings
            // above are already in place when the SDK starts.
            GDTAdSdk.initWithoutStart(context, appid)
            GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
                override fun onStartSuccess() {
                    callback.onSuccess()
                }

                override fun onStartFailed(e: Exception?) {
                    callback.onError(-1, e?.message ?: "")
                }
            })
        }

        @JvmStatic
        fun destroy(){
        }

        /**
         * Works only on the TTAdSdk splash stored in mSplashAd; before a splash has rendered it
         * does nothing.
         */
        @JvmStatic
        fun hideSkipButton() {
            mSplashAd?.hideSkipButton()
        }

        /**
         * The init block overwrites the shared wrTTAdSdk, so success checks the context of the
         * most recently constructed callback, not necessarily its own.
         */
        class TTAdSdkCallBack<T>(context: T, val callback: IOnAdvertInitListener): TTAdSdk.Callback{

            init {
                wrTTAdSdk = WeakReference<Any?>(context)
            }

            /**
             * Drops the success callback if that context has been garbage-collected, so the caller
             * hears nothing in that case.
             */
            override fun success() {
                //初始化发起方已被回收时不再回调
                if (wrTTAdSdk?.get() != null) {
                    callback.onSuccess()
                }
            }

            /**
             * Failures are logged and always forwarded, without the context check that success
             * applies.
             */
            override fun fail(code: Int, msg: String) {
                LogUtil.log("广告sdk初始化失败")
                callback.onError(code, msg)
            }
        }

        /**
         * Requests one splash sized to the full screen width and advertHeight. The flow is: load
         * success, then render success, which stores the ad in mSplashAd and attaches a close
         * listener, then the caller calls showSplashView. A missing error becomes -1 with "".
         */
        @JvmStatic
        fun loadSplashAd(activity: Activity, codeId: String, advertHeight: Int, isPreLoad: Boolean, listener: ICSJSplashAdListener) {

            if (!isAdvertSupport()) {
                listener.onSplashRenderFail(-1, "x86 cpu is not support")
                return
            }

            createAdNative(activity)
                    .loadSplashAd(AdSlot.Builder()
                            .setCodeId(codeId) //广告位id
                            .setImageAcceptedSize(ScreenUtil.getScreenWidth(), advertHeight) //期望图片尺寸
                            .setAdLoadType(TTAdLoadType.PRELOAD) //标注为预加载
                            .build(), object : TTAdNative.CSJSplashAdListener {
                        override fun onSplashLoadSuccess() {
                            listener.onSplashLoadSuccess()
                        }

                        override fun onSplashLoadFail(error: CSJAdError?) {
                            listener.onSplashLoadFail(error?.code ?: -1, error?.msg ?: "")
                        }

                        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                            //保存开屏广告，由showSplashView展示
                            mSplashAd = ad
                            // Only the close event is relayed, and its closeType is dropped. Show
                            // and click are swallowed here.
                            ad?.setSplashAdListener(object: CSJSplashAd.SplashAdListener {
                                override fun onSplashAdShow(ad: CSJSplashAd?) {}
                                override fun onSplashAdClick(ad: CSJSplashAd?) {}
                                override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                                    listener.onSplashAdClose()
                                }
                            })
                            // Reported after mSplashAd is set, so the caller may call
                            // showSplashView from inside this callback.
                            listener.onSplashRenderSuccess()
                        }

                        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                            listener.onSplashRenderFail(error?.code ?: -1, error?.msg ?: "")
                        }
                    }, LOAD_AD_TIMEOUT)
        }

        /**
         * fetchAdOnly loads without displaying anything. Display happens later, when
         * showSplashAd_GDT places the stored SplashAD into a container.
         */
        @JvmStatic
        fun loadSplashAd_GDT(activity: Activity, codeId: String, listener: ISplashADListenerGDT) {

            if (!isAdvertSupport()) {
                listener.onSplashRenderFail(-1, "x86 cpu is not support")
                return
            }

            // Replaces any earlier splash held in mSplashADGDT.
            mSplashADGDT = SplashAD(activity, codeId, SplashADListenerGDT(listener), 0)
            mSplashADGDT!!.fetchAdOnly()
        }

        /**
         * Pure one-to-one relay of SDK splash events to ISplashADListenerGDT. The SDK error object
         * is split into its code and message.
         */
        class SplashADListenerGDT(val listener: ISplashADListenerGDT): SplashADListener {
            override fun onADDismissed() {
                listener.onADDismissed()
            }

            override fun onNoAD(adError: AdError) {
                listener.onNoAD(adError.errorCode, adError.errorMsg)
            }

            override fun onADPresent() {
                listener.onADPresent()
            }

            override fun onADClicked() {
                listener.onADClicked()
            }

            override fun onADTick(millisUntilFinished: Long) {
                listener.onADTick(millisUntilFinished)
            }

            override fun onADExposure() {
                listener.onADExposure()
            }

            override fun onADLoaded(expireTimestamp: Long) {
                listener.onADLoaded(expireTimestamp)
            }
        }

        /**
         * codeId must parse as a Long, or toLong throws NumberFormatException before any request
         * is made. If the load manager is null, nothing is requested and the listener gets no
         * callback at all.
         */
        @JvmStatic
        fun loadSplashAd_KS(activity: Activity, codeId: String, listener: ISplashADListenerKS) {

            //自定义SplashAd交互的Extra数据
            val splashExtraData = SplashAdExtraData()

            // Turns off the splash's shake interaction through the extra data attached to the
            // scene.
            splashExtraData.setDisableShakeStatus(true)

            val splashScene = KsScene.Builder(codeId.toLong()).setSplashExtraData(splashExtraData).build()

            if(null != KsAdSDK.getLoadManager()){
                KsAdSDK.getLoadManager().loadSplashScreenAd(splashScene, object : KsLoadManager.SplashScreenAdListener {
                    override fun onError(code: Int, msg: String?) {
                        listener.onError(code, msg ?: "")
                    }

                    override fun onRequestResult(code: Int) {
                        listener.onRequestResult(code)
                    }

                    override fun onSplashScreenAdLoad(splashScreenAd: KsSplashScreenAd?) {
                        // getView binds the interaction listener and returns the view.
                        // onSplashScreenAdLoad fires only when that view is non-null, and a null
                        // ad produces no callback.
                        splashScreenAd?.getView(activity, object : KsSplashScreenAd.SplashScreenAdInteractionListener {
                            override fun onAdClicked() {
                                listener.onAdClicked()
                            }

                            override fun onAdShowError(code: Int, msg: String?) {
                                listener.onAdShowError(code, msg ?: "")
                            }

                            override fun onAdShowEnd() {
                                listener.onAdShowEnd()
                            }

                            override fun onAdShowStart() {
                                listener.onAdShowStart()
                            }

                            override fun onSkippedAd() {
                                listener.onSkippedAd()
                            }

                            override fun onDownloadTipsDialogShow() {}

                            override fun onDownloadTipsDialogDismiss() {}

                            override fun onDownloadTipsDialogCancel() {}
                        })?.let { listener.onSplashScreenAdLoad(it) }
                    }
                })
            }
        }

        /**
         * Displays the ad fetched by loadSplashAd_GDT inside adContainer, and throws if no load
         * has happened yet.
         */
        @JvmStatic
        fun showSplashAd_GDT(adContainer: ViewGroup){
            mSplashADGDT!!.showAd(adContainer)
        }

        /**
         * Shows the rendered TTAdSdk splash inside the given container. Before
         * onSplashRenderSuccess this does nothing.
         */
        @JvmStatic
        fun showSplashView(view: ViewGroup) {
            mSplashAd?.showSplashView(view)
        }

        /**
         * Requests exactly one template banner at the given width and height. Results go through
         * TTAdNativeExpressAdListener, and the caller later hands each returned ad to
         * renderBannerAdvert_CSJ.
         */
        @JvmStatic
        fun loadBannerAdvert(context: Activity, codeId: String, advertWidth: Float, advertHeight: Float, isPreLoad: Boolean, listener: INativeExpressAdListener) {
            if (!isAdvertSupport()) {
                listener.onError(-1, "x86 cpu is not support")
                return
            }
            createAdNative(context)
                    .loadBannerExpressAd(AdSlot.Builder()
                            .setCodeId(codeId) //广告位id
                            .setSupportDeepLink(true)
                            .setAdCount(1) //请求广告数量
                            .setExpressViewAcceptedSize(advertWidth, advertHeight) //期望模板广告view的size,单位dp
                            .setAdLoadType(TTAdLoadType.PRELOAD) //标注为预加载
                            .build(), TTAdNativeExpressAdListener(context, listener))
        }

        /**
         * Re-applies AutoSize's global density on both the error and the load path before
         * forwarding. A null list is dropped silently, while an empty list is still forwarded.
         */
        class TTAdNativeExpressAdListener(val activity: Activity, val listener: INativeExpressAdListener): TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, msg: String) {
                AutoSize.autoConvertDensityOfGlobal(activity)
                listener.onError(code, msg)
            }

            override fun onNativeExpressAdLoad(adViews: MutableList<TTNativeExpressAd>?) {
                AutoSize.autoConvertDensityOfGlobal(activity)
                if (adViews == null) {
                    return
                }
                listener.onNativeExpressAdLoad(adViews)
            }
        }

        /**
         * The banner view is created, starts loading, and is put into adContainer straight away,
         * before any onADReceive. adContainer must already have layout params, or the width
         * assignment fails on null.
         */
        @JvmStatic
        fun loadBannerAdvert_GDT(activity: Activity, codeId: String, adContainer: ViewGroup, adWidth: Float, adHeight: Float, listener: IUnifiedBannerADListenerGDT) {

            if (!isAdvertSupport()) {
                listener.onError(-1, "x86 cpu is not support")
                return
            }
            val bv = UnifiedBannerView(activity, codeId, GDTUnifiedBannerADListener(listener))
            bv.loadAD()

            adContainer.apply {
                removeAllViews()
                // The float sizes are truncated into layout params, for example 320.9f becomes
                // 320. Re-setting the params afterwards triggers a re-layout with the new size.
                val layoutParams = layoutParams
                layoutParams.width = adWidth.toInt()
                layoutParams.height = adHeight.toInt()
                setLayoutParams(layoutParams)
                addView(bv)
            }
        }

        /**
         * Pure relay of SDK banner events. The SDK error is split into its code and message.
         */
        class GDTUnifiedBannerADListener(val listener: IUnifiedBannerADListenerGDT): UnifiedBannerADListener{
            override fun onNoAD(error: AdError) {
                listener.onNoAD(error.errorCode, error.errorMsg)
            }

            override fun onADReceive() {
                listener.onADReceive()
            }

            override fun onADExposure() {
                listener.onADExposure()
            }

            override fun onADClosed() {
                listener.onADClosed()
            }

            override fun onADClicked() {
                listener.onADClicked()
            }

            override fun onADLeftApplication() {
                listener.onADLeftApplication()
            }
        }

        /**
         * adView must be a TTNativeExpressAd taken from INativeExpressAdListener, or the cast
         * throws ClassCastException. render() is started, then the express and dislike listeners
         * are attached, and results arrive through IAdvertRenderListener.
         */
        @JvmStatic
        fun renderXxlAdView_CSJ(activity: Activity, adView: Any, listener: IAdvertRenderListener) {
            (adView as TTNativeExpressAd).apply {
                render()
                setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        listener.onAdClicked(view, type)
                    }

                    override fun onAdShow(view: View, type: Int) {
                        listener.onAdShow(view, type)
                    }

                    override fun onRenderFail(view: View, msg: String?, code: Int) {
                        listener.onRenderFail(view, msg ?: "", code)
                    }

                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        listener.onRenderSuccess(view, width, height)
                    }
                })
                // The dislike dialog is bound to activity. Only a chosen reason is forwarded, and
                // show and cancel are ignored.
                setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {}

                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                        listener.onDislikeReasonSelected(position, value, enforce)
                    }

                    override fun onCancel() {}
                })
            }
        }

        /**
         * Casts to NativeExpressADView and starts rendering. The outcome arrives through the
         * GDTNativeExpressADListener given at load time, not through anything here.
         */
        @JvmStatic
        fun renderXxlAdView_GDT(adView: View) {
            (adView as NativeExpressADView).render()
        }

        /**
         * Same flow as renderXxlAdView_CSJ, with two differences: it sets the SDK's slide interval
         * to 10000 and uses AdInteractionListener, whose onAdDismiss is ignored.
         */
        @JvmStatic
        fun renderBannerAdvert_CSJ(activity: Activity, adView: Any, listener: IAdvertRenderListener) {
            (adView as TTNativeExpressAd).apply {
                render()
                setSlideIntervalTime(10000)
                setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        listener.onAdClicked(view, type)
                    }

                    override fun onAdShow(view: View, type: Int) {
                        listener.onAdShow(view, type)
                    }

                    override fun onRenderFail(view: View, msg: String?, code: Int) {
                        listener.onRenderFail(view, msg ?: "", code)
                    }

                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        listener.onRenderSuccess(view, width, height)
                    }

                    override fun onAdDismiss() {}
                })
                setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {}

                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                        listener.onDislikeReasonSelected(position, value, enforce)
                    }

                    override fun onCancel() {}
                })
            }
        }

        /**
         * Requests adCount template feed ads. If createAdNative yields null, the safe call skips
         * the request and no callback fires. A null or empty result is also dropped without
         * notifying the listener.
         */
        @JvmStatic
        fun loadXxlAdvert(activity: Activity, codeId: String, advertWidth: Float, advertHeight: Float, adCount: Int, isPreLoad: Boolean, listener: INativeExpressAdListener) {
            if (!isAdvertSupport()) {
                listener.onError(-1, "x86 cpu is not support")
                return
            }
            TTAdSdk.getAdManager().createAdNative(activity)?.loadNativeExpressAd(AdSlot.Builder()
                    .setCodeId(codeId) //广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(adCount) //请求广告数量
                    .setExpressViewAcceptedSize(advertWidth, advertHeight) //期望模板广告view的size,单位dp
                    .setAdLoadType(TTAdLoadType.PRELOAD) //标注为预加载
                    .build(), object : TTAdNative.NativeExpressAdListener {
                /**
                 * 当广告加载失败时的回调
                 *
                 * @param code    错误码
                 * @param message 错误信息
                 */
                override fun onError(code: Int, message: String?) {
                    listener.onError(code, message?:"")
                }

                /**
                 * 信息流广告数据加载成功回调
                 *
                 * @param ads Express广告对象，通过这个广告对象来获取最终渲染的view，以及广告相关信息。
                 */
                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    if (null == ads || ads.size == 0) {
                        return
                    }
                    listener.onNativeExpressAdLoad(ads)
                }
            })
        }

        /**
         * The width is given in dp and the height is set to ADSize.AUTO_HEIGHT, so the SDK sizes
         * each view. adCount ads are requested, and every later event, including render results
         * after renderXxlAdView_GDT, comes through GDTNativeExpressADListener.
         */
        @JvmStatic
        fun loadXxlAdvert_GDT(activity: Activity, advertId: String, widthDp: Int, adCount: Int, callback: IGDTNativeExpressADListener) {
            if (!isAdvertSupport()) {
                callback.onNoAD(-1, "x86 cpu is not support")
                return
            }
            val nativeExpressAd = NativeExpressAD(activity, ADSize(widthDp, ADSize.AUTO_HEIGHT), advertId, GDTNativeExpressADListener(activity, callback))
            nativeExpressAd.setVideoOption(VideoOption.Builder()
                    .setAutoPlayPolicy(0) //设置WIFI环境下可以自动播放视频
                    .setAutoPlayMuted(true) //设置自动播放视频时为静音
                    .build())
            nativeExpressAd.loadAD(adCount)
        }

        /**
         * codeId must be numeric, as toLong throws otherwise. Exactly one feed ad is requested and
         * only the first is used: the interaction listener is set, then render runs, and a null
         * rendered view produces no success callback.
         */
        @JvmStatic
        fun loadXxlAdvert_KS(activity: Activity, codeId: String, advertWidth: Int, listener: IXxlAdListenerKS) {
            val mAdScene = KsScene.Builder(codeId.toLong())
                    .width(advertWidth) //单位：dp
                    .adNum(1)
                    .build()
            KsAdSDK.getLoadManager().loadConfigFeedAd(mAdScene, object : KsLoadManager.FeedAdListener {
                override fun onError(code: Int, msg: String?) {
                    listener.onError(code, msg ?: "")
                }

                override fun onFeedAdLoad(adList: MutableList<KsFeedAd>?) {
                    if (adList.isNullOrEmpty()) return
                    val ksFeedAd = adList[0]
                    ksFeedAd.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
                        override fun onAdClicked() {
                            listener.onAdClicked()
                        }

                        override fun onAdShow() {
                            listener.onAdShow()
                        }

                        override fun onDislikeClicked() {
                            listener.onDislikeClicked()
                        }

                        override fun onDownloadTipsDialogShow() {}

                        override fun onDownloadTipsDialogDismiss() {}
                    })
                    ksFeedAd.render(object : KsFeedAd.AdRenderListener {
                        override fun onAdRenderSuccess(view: View?) {
                            view?.let { listener.onAdRenderSuccess(it) }
                        }

                        override fun onAdRenderFailed(code: Int, msg: String?) {
                            listener.onAdRenderFailed(code, msg ?: "")
                        }
                    })
                }
            })
        }

        /**
         * Loads a single self-rendered ad. Binding to containerView with clickView as the
         * clickable view happens in GDTNativeADUnifiedListener once data arrives.
         */
        @JvmStatic
        fun loadCustomBannerAdvert_GDT(context: Context, codeId: String, containerView: NativeAdContainer, clickView: View, listener: IGDTNativeADUnifiedListener){
            if (!isAdvertSupport()) {
                listener.onNoAD(-1, "x86 cpu is not support")
                return
            }
            mAdManagerGDT = NativeUnifiedAD(context, codeId, GDTNativeADUnifiedListener(context, containerView, clickView, listener))
            mAdManagerGDT!!.loadData(1)
        }

        /**
         * The flow is: load, then the SDK reports the video cached,
         * TTAdNativeRewardVideoAdListener stores it and calls onRewardVideoCached, and the caller
         * then invokes showRewardVideoAd. The early exit reports onVideoError.
         */
        @JvmStatic
        fun loadRewardAdvert(context: Context, codeId: String, preload: Boolean, listener: IRewardVideoAdListener) {
            if (!isAdvertSupport()) {
                listener.onVideoError()
                return
            }
            val mTTAdManager = TTAdSdk.getAdManager()
            val mTTAdNative = mTTAdManager.createAdNative(context)
            val adSlot = AdSlot.Builder()
                    .setCodeId(codeId) //广告位id
                    .setAdLoadType(TTAdLoadType.PRELOAD) //标注为预加载
                    .build()
            mTTAdNative.loadRewardVideoAd(adSlot, TTAdNativeRewardVideoAdListener(listener))
        }

        /**
         * Shows the ad stored at cache time. Before that this call does nothing.
         */
        @JvmStatic
        fun showRewardVideoAd(activity: Activity) {
            mTTRewardVideoAd?.showRewardVideoAd(activity)
        }

        /**
         * Stores the new RewardVideoAD in mRewardVideoADGDT and starts loading it. The caller
         * shows it later through showRewardAdvert_GDT, typically after onADLoad or onVideoCached.
         */
        @JvmStatic
        fun loadRewardAdvert_GDT(context: Context, codeId: String, listener: IRewardVideoADListenerGDT){
            if (!isAdvertSupport()) {
                listener.onError(-1, "x86 cpu is not support")
                return
            }
            mRewardVideoADGDT = RewardVideoAD(context, codeId, GDTRewardVideoADListener(listener))
            mRewardVideoADGDT!!.loadAD()
        }

        /**
         * Shows only an ad that exists and reports isValid. Otherwise it returns silently, with no
         * callback to the caller.
         */
        @JvmStatic
        fun showRewardAdvert_GDT() {
            if (mRewardVideoADGDT != null) {
                if (mRewardVideoADGDT!!.isValid) {
                    mRewardVideoADGDT!!.showAD()
                }
            }
        }

        /**
         * Unlike the other reward paths, this one shows the first loaded ad immediately, inside
         * the load callback. An empty or null list ends the flow with no callback, and a
         * non-numeric codeId throws in toLong.
         */
        @JvmStatic
        fun loadRewardAdvert_KS(activity: Activity, codeId: String, listener: IRewardVideoADListenerKS) {
            val builder = KsScene.Builder(codeId.toLong())
            val mAdScene = builder.build()
            KsAdSDK.getLoadManager().loadRewardVideoAd(mAdScene, object : KsLoadManager.RewardVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    listener.onError(code, msg ?: "")
                }

                override fun onRewardVideoResult(adList: MutableList<KsRewardVideoAd>?) {}

                override fun onRewardVideoAdLoad(adList: MutableList<KsRewardVideoAd>?) {
                    if (adList.isNullOrEmpty()) return
                    mRewardVideoAdKs = adList[0]
                    showRewardVideoAdKs(activity, listener)
                }
            })
        }

        /**
         * If the ad is not enabled, nothing is shown and no callback fires. The reward-verify
         * callbacks are swallowed, so the caller learns of completion only through the playback
         * events. It is shown with a null video config.
         */
        @JvmStatic
        private fun showRewardVideoAdKs(activity: Activity, listener: IRewardVideoADListenerKS) {
            if (mRewardVideoAdKs != null) {
                if (mRewardVideoAdKs!!.isAdEnable) {
                    mRewardVideoAdKs!!.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdClicked() {}

                        override fun onPageDismiss() {
                            listener.onPageDismiss()
                        }

                        override fun onVideoPlayError(code: Int, extra: Int) {
                            listener.onVideoPlayError(code, extra)
                        }

                        override fun onVideoPlayEnd() {
                            listener.onVideoPlayEnd()
                        }

                        override fun onVideoSkipToEnd(playDuration: Long) {
                            listener.onVideoSkipToEnd(playDuration)
                        }

                        override fun onVideoPlayStart() {
                            listener.onVideoPlayStart()
                        }

                        override fun onRewardVerify() {}

                        override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {}

                        override fun onExtraRewardVerify(extraRewardType: Int) {}
                    })
                    mRewardVideoAdKs!!.showRewardVideoAd(activity, null)
                }
            }
        }

        /**
         * Loads a full-screen video and shows it inside the load callback. onSuccess fires even
         * when the ad is null, in which case no listener is attached and nothing is shown.
         */
        @JvmStatic
        fun loadInsertScreenAdvert(activity: Activity, codeId: String, isPreLoad: Boolean, listener: IInsertScreenAdListener){

            if (!isAdvertSupport()) {
                listener.onError(-1, "x86 cpu is not support")
                return
            }

            TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(AdSlot.Builder()
                    .setCodeId(codeId) //广告位id
                    .setSupportDeepLink(true)
                    .setAdLoadType(TTAdLoadType.PRELOAD) //标注为预加载
                    .build(), object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    listener.onError(code, msg ?: "")
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    listener.onSuccess()
                    ad?.setFullScreenVideoAdInteractionListener(object: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {
                            listener.onAdShow()
                        }

                        override fun onAdVideoBarClick() {}

                        override fun onAdClose() {
                            listener.onAdClose()
                        }

                        override fun onVideoComplete() {

                        }

                        override fun onSkippedVideo() {}
                    })
                    ad?.showFullScreenVideoAd(activity)
                }

                override fun onFullScreenVideoCached() {

                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {

                }
            })
        }

        /**
         * The variable is declared before construction so the anonymous listener can capture it.
         * By the time onADReceive runs it has been assigned. isFullScreen picks matching methods
         * at both ends: loadFullScreenAD pairs with showFullScreenAD, and loadAD pairs with show.
         */
        @JvmStatic
        fun loadInsertScreenAdvert_GDT(activity: Activity, codeId: String, isFullScreen: Boolean, listener: IInsertScreenAdListener) {
            var unifiedInterstitialAD: UnifiedInterstitialAD? = null
            unifiedInterstitialAD = UnifiedInterstitialAD(activity, codeId, object : UnifiedInterstitialADListener {
                override fun onADReceive() {
                    listener.onSuccess()
                    if (isFullScreen) {
                        unifiedInterstitialAD?.showFullScreenAD(activity)
                    } else {
                        unifiedInterstitialAD?.show()
                    }
                }

                override fun onVideoCached() {}
                override fun onNoAD(adError: AdError?) {
                    // A null error object becomes -1 with "".
                    listener.onError(adError?.errorCode?:-1, adError?.errorMsg?:"")
                }

                override fun onADOpened() {}
                override fun onADExposure() {
                    listener.onAdShow()
                }

                override fun onADClicked() {}
                override fun onADLeftApplication() {}
                override fun onADClosed() {
                    listener.onAdClose()
                }

                override fun onRenderSuccess() {}
                override fun onRenderFail() {}
            })
            if (isFullScreen) {
                unifiedInterstitialAD!!.loadFullScreenAD()
            } else {
                unifiedInterstitialAD!!.loadAD()
            }
        }

        /**
         * Shows the first interstitial inside the load callback. onSuccess fires even when the
         * list is null or empty, and then nothing is shown. A skip is reported as onAdClose, the
         * same as a normal close. A non-numeric codeId throws in toLong.
         */
        @JvmStatic
        fun loadInsertScreenAdvert_KS(activity: Activity, codeId: String, listener: IInsertScreenAdListener){

            var interstitialAd: KsInterstitialAd? = null

            val mAdScene = KsScene.Builder(codeId.toLong()).build()
            KsAdSDK.getLoadManager().loadInterstitialAd(mAdScene, object : KsLoadManager.InterstitialAdListener {
                override fun onError(code: Int, msg: String?) {
                    listener.onError(code, msg?:"")
                }

                override fun onRequestResult(adNumber: Int) {}

                override fun onInterstitialAdLoad(adList: MutableList<KsInterstitialAd>?) {
                    interstitialAd = adList?.firstOrNull()
                    listener.onSuccess()
                    interstitialAd?.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener {
                        override fun onAdClicked() {}

                        override fun onAdShow() {
                            listener.onAdShow()
                        }

                        override fun onAdClosed() {
                            listener.onAdClose()
                        }

                        override fun onPageDismiss() {}

                        override fun onVideoPlayError(code: Int, extra: Int) {}

                        override fun onVideoPlayEnd() {}

                        override fun onVideoPlayStart() {}

                        override fun onSkippedAd() {
                            listener.onAdClose()
                        }
                    })
                    interstitialAd?.showInterstitialAd(activity, null)
                }
            })
        }
        /**
         * Rejects an empty appid with -1. Otherwise it runs init with the start callback and then
         * KsAdSDK.start(), and the outcome arrives through KsInitCallback, with a null message
         * mapped to "".
         */
        @JvmStatic
        fun initAdvert_KS(context: Context, appid: String, callback: IOnAdvertInitListener){
            if(appid.isEmpty()){
                callback.onError(-1, "advertId cannot be empty")
                return
            }
            KsAdSDK.init(context, SdkConfig.Builder()
                    .appId(appid)
                    .showNotification(true)
                    .debug(true) //开启调试日志
                    .customController(MyKsCustomController())
                    .setStartCallback(object : KsInitCallback {
                        override fun onFail(code: Int, msg: String?) {
                            callback.onError(code, msg?:"")
                        }

                        override fun onSuccess() {
                            callback.onSuccess()
                        }
                    })
                    .build())
            KsAdSDK.start()
        }

        /**
         * Each hook returns false, so the SDK is denied location, OAID, phone state, network
         * state, MAC address and the installed-package list.
         */
        class MyKsCustomController: KsCustomController() {
            override fun canReadLocation(): Boolean {
                return false
            }

            override fun canUseOaid(): Boolean {
                return false
            }

            override fun canUsePhoneState(): Boolean {
                // 是否允许SDK主动使用READ_PHONE_STATE权限
                return false
            }

            override fun canUseNetworkState(): Boolean {
                return false
            }

            override fun canUseMacAddress(): Boolean {
                return false
            }

            override fun canReadInstalledPackages(): Boolean {
                return false
            }
        }

        /**
         * The ad is captured only in the cached callback that receives the ad; onRewardVideoAdLoad
         * and the no-argument cached callback are ignored. The interaction listener is attached
         * before onRewardVideoCached is called, so a show triggered from that callback already
         * reports its events.
         */
        class TTAdNativeRewardVideoAdListener(val listener: IRewardVideoAdListener): TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, msg: String) {
                listener.onError(code, msg)
            }

            override fun onRewardVideoAdLoad(rewardVideoAd: TTRewardVideoAd?) {

            }

            override fun onRewardVideoCached() {

            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                mTTRewardVideoAd = ad
                mTTRewardVideoAd!!.setRewardAdInteractionListener(object: TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        listener.onShow()
                    }

                    override fun onAdVideoBarClick() {}

                    override fun onAdClose() {
                        listener.onClose()
                    }

                    override fun onVideoComplete() {

                    }

                    override fun onVideoError() {
                        listener.onVideoError()
                    }

                    // Reward verification is ignored here; the reward reaches the caller through
                    // onRewardArrived instead.
                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int, msg: String?) {

                    }

                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        listener.onRewardArrived(isRewardValid, rewardType, extraInfo)
                    }

                    override fun onSkippedVideo() { }
                })
                listener.onRewardVideoCached()

            }

        }

        /**
         * Pure relay of SDK reward events. The mutable reward map is passed on as a read-only Map,
         * and the error is split into its code and message.
         */
        class GDTRewardVideoADListener(val listener: IRewardVideoADListenerGDT): RewardVideoADListener{
            override fun onADLoad() {
                listener.onADLoad()
            }

            override fun onVideoCached() {
                listener.onVideoCached()
            }

            override fun onADShow() {
                listener.onADShow()
            }

            override fun onADExpose() {
                listener.onADExpose()
            }

            override fun onReward(data: MutableMap<String, Any>) {
                listener.onReward(data)
            }

            override fun onADClick() {
                listener.onADClick()
            }

            override fun onVideoComplete() {
                listener.onVideoComplete()
            }

            override fun onADClose() {
                listener.onADClose()
            }

            override fun onError(error: AdError) {
                listener.onError(error.errorCode, error.errorMsg)
            }
        }

        /**
         * Uses only the first loaded item. It binds that item into containerView with clickView as
         * the sole clickable view and null layout params, then sends its icon, title and
         * description to the caller. A null or empty list produces no callback.
         */
        class GDTNativeADUnifiedListener(val context: Context, val containerView: NativeAdContainer, val clickView: View, val listener: IGDTNativeADUnifiedListener): NativeADUnifiedListener{
            override fun onNoAD(adError: AdError) {
                listener.onNoAD(adError.errorCode, adError.errorMsg)
            }

            /**
             * 信息流广告加载成功回调
             */
            override fun onADLoaded(adViews: MutableList<NativeUnifiedADData>?) {
                if(adViews.isNullOrEmpty()) return
                val nativeADUnifiedData = adViews[0]
                nativeADUnifiedData.bindAdToView(context, containerView, null, listOf(clickView))
                listener.onADLoaded(nativeADUnifiedData.iconUrl, nativeADUnifiedData.title, nativeADUnifiedData.desc)
            }
        }

        /**
         * AutoSize's global density is re-applied when a load finishes, on both the failure and
         * the success path. The other callbacks unwrap the nullable view with !! before
         * forwarding.
         */
        class GDTNativeExpressADListener(val activity: Activity, val callback: IGDTNativeExpressADListener): NativeExpressAD.NativeExpressADListener{
            override fun onNoAD(error: AdError?) {
                //重新适配全局density
                AutoSize.autoConvertDensityOfGlobal(activity)
                callback.onNoAD(error!!.errorCode, error.errorMsg)
            }

            override fun onADLoaded(ads: MutableList<NativeExpressADView>?) {
                AutoSize.autoConvertDensityOfGlobal(activity)
                // A null or empty result is dropped without notifying the caller.
                if(ads.isNullOrEmpty()) return
                callback.onADLoaded(ads)
            }

            override fun onRenderFail(adView: NativeExpressADView?) {
                callback.onRenderFail(adView!!)
            }

            override fun onRenderSuccess(adView: NativeExpressADView?) {
                // A view that reports render success but is not isValid is passed to onRenderFail
                // instead, so the caller never receives an invalid view as a success.
                if(adView?.isValid == true){
                    callback.onRenderSuccess(adView)
                }else{
                    callback.onRenderFail(adView!!)
                }
            }

            override fun onADExposure(adView: NativeExpressADView?) {
                callback.onADExposure(adView!!)
            }

            override fun onADClicked(adView: NativeExpressADView?) {
                callback.onADClicked(adView!!)
            }

            override fun onADClosed(adView: NativeExpressADView?) {
                callback.onADClosed(adView!!)
            }

            override fun onADLeftApplication(adView: NativeExpressADView?) {
                callback.onADLeftApplication(adView!!)
            }

        }

        /**
         * Used by loadSplashAd and loadBannerAdvert. It relies on TTAdSdk having been initialised
         * through initAdvert.
         */
        @JvmStatic
        fun createAdNative(context: Context): TTAdNative {
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(context)
            return ttAdNative
        }
    }



}

/*
 * Loads one advert of a given kind (splash, banner, feed, reward or insert screen) through three
 * ad networks, moving from one code id to the next and from one network to another on failure. The
 * entry point adjusts the bean, picks the first network from a circle_cover entry or the bean's
 * type, and starts a chain that walks that network's code_ids list by index. Each entry call
 * creates one set of Ref flags and one timer Disposable, shared by every later step. Results reach
 * the listener tagged with model 1, 2 or 3. The helpers at the end fix the advert kind and place
 * banner and feed views in a container.
 */
package com.selberen.library_business.helper

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.selberen.library_business.bean.advert.AdvertInfoBean
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.px2dp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.AutoSizeConfig

/**
 * Holds no state of its own. Every member lives in the companion object, and all state for one
 * load travels as Ref parameters created by loadAdvertByCover, so two loads running at once never
 * share flags or timers.
 */
class AdvertCoverHelper {
    companion object {

        /**
         * 权重聚合加载广告
         */
        @Synchronized
        @JvmStatic
        fun loadAdvertByCover(
            activity: Activity,
            type: Int,
            advertInfo: AdvertInfoBean,
            coverCount: Int,
            adContainer: ViewGroup?,
            margin: Float,
            listener: AdvertHelper.ILoadAdvertCommonListener
        ) {
            // Rejects the call before any network work. When the global switch is off or the bean
            // type is 0, the listener gets one onError with model 0, an empty code id and code -1.
            // No timer is started, so nothing else follows.
            if (!FunctionConfig.IS_ADVERT_ENABLED || advertInfo.type == 0) {
                listener.onError(0, "", -1, "advert is dis enable")
                return
            }
            // Rejects the call only when all three id lists are empty. csj and gdt are checked
            // with isEmpty and ks with isNullOrEmpty, so a null ks list counts as empty. One
            // non-empty list is enough to continue, even if the type chosen below points to a
            // network whose list is empty.
            if (advertInfo.code_ids.csj.isEmpty() && advertInfo.code_ids.gdt.isEmpty() && advertInfo.code_ids.ks.isNullOrEmpty()) {
                listener.onError(0, "", -1, "advert ids is empty")
                return
            }
            // Runs after the two config checks, so a disabled advert reports "advert is dis
            // enable" even for a VIP user, and the VIP message is only seen once adverts are
            // enabled and ids exist.
            if (UserInfoManager.isVip()) {//vip不显示广告
                listener.onError(0, "", -1, "vip has no advert")
                return
            }
            // The overrides below change the caller's bean in place and run in a fixed order. The
            // global ADVERT_ALL_TYPE and ADVERT_ALL_COVER_TYPE apply first, then the bean's own
            // type2 and cover_type2, so the per-bean value wins. For example, ADVERT_ALL_TYPE 2
            // with type2 3 leaves type at 3. Any value below 0 leaves the field as it is.
            if (VarConfig.ADVERT_ALL_TYPE > -1) {
                advertInfo.let {
                    it.type = VarConfig.ADVERT_ALL_TYPE
                }
            }

            // cover_type is not read again in this method. It stays on the bean, which is handed
            // to the fallback blocks built below.
            if (VarConfig.ADVERT_ALL_COVER_TYPE > -1) {
                advertInfo.let {
                    it.cover_type = VarConfig.ADVERT_ALL_COVER_TYPE
                }
            }

            // A later call with the same bean sees the values written here, because the bean
            // itself is changed and not a copy.
            if (advertInfo.type2 > -1) {
                advertInfo.type = advertInfo.type2
            }
            if (advertInfo.cover_type2 > -1) {
                advertInfo.cover_type = advertInfo.cover_type2
            }
            // Holds the timeout subscription for this load. The success, error and close handlers
            // dispose of it, so once the outcome is known the timeout can no longer report.
            val loadAdvertDispose = Ref.ObjectRef<Disposable>()

            // The five flags are boxed so that lambdas, SDK listeners and helper calls all read
            // and write one shared value. A set show, success, error or close flag stops the timer
            // from reporting. Once isLoadTimeout is set, the error, success and close handlers all
            // return early.
            val isAdvertShow = Ref.BooleanRef()
            val isLoadAdvertSuccess = Ref.BooleanRef()
            val isLoadAdvertError = Ref.BooleanRef()
            val isAdvertClose = Ref.BooleanRef()
            val isLoadTimeout = Ref.BooleanRef()
            // A non-empty circle_cover takes over the whole choice of network. Its entry picks the
            // networks, and the method returns right after dispatch, so the switch on type further
            // down never runs in this case.
            if (!advertInfo.circle_cover.isNullOrEmpty()) {
                var index = coverCount
                // coverCount selects the entry. Any value past the last index falls back to entry
                // 0 instead of wrapping around. With 3 entries, coverCount 2 picks entry 2 and
                // coverCount 5 picks entry 0.
                if (coverCount > advertInfo.circle_cover.size - 1) {
                    index = 0
                }
                val first = advertInfo.circle_cover[index]
                // Each entry is a comma-separated list of network tokens. Only the first token
                // decides which network is tried now. The whole split list is handed to the
                // fallback block so it can use the remaining tokens.
                val coverPri = first.split(",")
                if (coverPri.isEmpty()) {
                    return
                }
                try {
                    // A token may be a name or its number: "csj" or "1", "gdt" or "2", "ks" or
                    // "3". Any other first token matches no branch, so nothing loads and the
                    // listener gets no callback at all.
                    when (coverPri[0]) {
                        "1", "csj" -> {
                            // Starts the CSJ chain at code id 0 with a fresh timer. When that
                            // chain reports any error, the wrapper in itemMainLoadAdvertByCsj
                            // calls the SecondCoverStrLoaderAfterCsj block instead of the
                            // listener. The block was built with the same shared flags, disposable
                            // and container.
                            itemMainLoadAdvertByCsj(
                                listener,
                                advertInfo,
                                isLoadTimeout,
                                isLoadAdvertError,
                                loadAdvertDispose,
                                type,
                                activity,
                                margin,
                                isAdvertShow,
                                isLoadAdvertSuccess,
                                isAdvertClose, block = SecondCoverStrLoaderAfterCsj(
                                    coverPri, advertInfo, listener, isLoadTimeout, isLoadAdvertError, loadAdvertDispose, type,
                                    activity, margin, isAdvertShow, isLoadAdvertSuccess, isAdvertClose, adContainer
                                )
                            )
                        }

                        "gdt", "2" -> {
                            // The GDT chain is the only one that also takes adContainer, because
                            // its banner branch hands a container to the SDK. The fallback block
                            // gets the container as well.
                            itemMainLoadAdvertByGdt(
                                listener,
                                advertInfo,
                                isLoadTimeout,
                                isLoadAdvertError,
                                loadAdvertDispose,
                                type,
                                activity,
                                margin,
                                adContainer,
                                isAdvertShow,
                                isLoadAdvertSuccess,
                                isAdvertClose,
                                block = SecondCoverStrLoaderAfterGdt(
                                    coverPri, advertInfo, listener, isLoadTimeout, isLoadAdvertError, loadAdvertDispose, type,
                                    activity, margin, isAdvertShow, isLoadAdvertSuccess, isAdvertClose, adContainer
                                )
                            )
                        }

                        "ks", "3" -> {
                            // Same shape as the CSJ branch, with KS code ids and the KS fallback
                            // block built from the same token list.
                            itemMainLoadAdvertByKs(
                                listener,
                                advertInfo,
                                isLoadTimeout,
                                isLoadAdvertError,
                                loadAdvertDispose,
                                type,
                                activity,
                                margin,
                                isAdvertShow,
                                isLoadAdvertSuccess,
                                isAdvertClose, block = SecondCoverStrLoaderAfterKs(
                                    coverPri, advertInfo, listener, isLoadTimeout, isLoadAdvertError, loadAdvertDispose, type,
                                    activity, margin, isAdvertShow, isLoadAdvertSuccess, isAdvertClose, adContainer
                                )
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // An exception thrown while dispatching is printed and swallowed. The listener
                    // is not told, and the return below still skips the type-based path.
                    e.printStackTrace()
                }
                return
            }
            // 1穿山甲 2广点通 3快手
            when (advertInfo.type) {
                // Without circle_cover, the bean type (after the overrides above) picks the
                // network. Type 0 never gets here, and a type above 3 matches nothing, so the call
                // ends silently. The CoverTypeLoaderAfterCsj block takes the place of the
                // circle_cover block as the fallback.
                1 -> {
                    itemMainLoadAdvertByCsj(
                        listener,
                        advertInfo,
                        isLoadTimeout,
                        isLoadAdvertError,
                        loadAdvertDispose,
                        type,
                        activity,
                        margin,
                        isAdvertShow,
                        isLoadAdvertSuccess,
                        isAdvertClose, block = CoverTypeLoaderAfterCsj(
                            advertInfo, listener, isLoadTimeout, isLoadAdvertError, loadAdvertDispose, type,
                            activity, margin, isAdvertShow, isLoadAdvertSuccess, isAdvertClose, adContainer
                        )
                    )
                }

                // GDT path for a plain type. It matches the CSJ branch but also carries
                // adContainer into the chain and into the CoverTypeLoaderAfterGdt block.
                2 -> {
                    itemMainLoadAdvertByGdt(
                        listener,
                        advertInfo,
                        isLoadTimeout,
                        isLoadAdvertError,
                        loadAdvertDispose,
                        type,
                        activity,
                        margin,
                        adContainer,
                        isAdvertShow,
                        isLoadAdvertSuccess,
                        isAdvertClose, block = CoverTypeLoaderAfterGdt(
                            advertInfo, listener, isLoadTimeout, isLoadAdvertError, loadAdvertDispose, type,
                            activity, margin, isAdvertShow, isLoadAdvertSuccess, isAdvertClose, adContainer
                        )
                    )
                }

                // KS path for a plain type. Its fallback is the CoverTypeLoaderAfterKs block.
                3 -> {
                    itemMainLoadAdvertByKs(
                        listener,
                        advertInfo,
                        isLoadTimeout,
                        isLoadAdvertError,
                        loadAdvertDispose,
                        type,
                        activity,
                        margin,
                        isAdvertShow,
                        isLoadAdvertSuccess,
                        isAdvertClose, block = CoverTypeLoaderAfterKs(
                            advertInfo, listener, isLoadTimeout, isLoadAdvertError, loadAdvertDispose, type,
                            activity, margin, isAdvertShow, isLoadAdvertSuccess, isAdvertClose, adContainer
                        )
                    )
                }
            }
        }

        /**
         * Starts the shared timer only at the head of a chain: at idx 0, or whenever reset is
         * true. Later steps of the same chain pass reset false with a higher idx and keep the
         * timer that is already running. The deadline therefore covers every code id the chain
         * tries, not each one separately.
         */
        private fun loadAdvertByCoverInitLoadTimeout(
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            isLoadTimeout: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            bean: AdvertInfoBean,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            reset: Boolean,
            model: Int,
            idx: Int,
            listener: AdvertHelper.ILoadAdvertCommonListener
        ) {
            // Clearing all five flags before subscribing lets a new chain run after an earlier one
            // on the same refs ended. A leftover isLoadTimeout or isLoadAdvertError would make
            // every handler of the new chain return early.
            if (idx == 0 || reset) {
                isAdvertShow.element = false
                isLoadAdvertSuccess.element = false
                isLoadAdvertError.element = false
                isLoadTimeout.element = false
                isAdvertClose.element = false
                val timeout = bean.timeout
                // intervalRange(0, timeout, 0, 1, SECONDS) emits 0, 1, … up to timeout-1, the
                // first at once and then one per second, delivered on the main thread. With
                // timeout 5, the last tick (4) comes about 4 seconds after the start. With timeout
                // 0 nothing is emitted, so no timeout is ever reported. A negative timeout makes
                // RxJava throw IllegalArgumentException.
                loadAdvertDispose.element = Observable.intervalRange(
                    0,
                    timeout,
                    0,
                    1,
                    TimeUnit.SECONDS
                ).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { time ->
                        time ?: return@subscribe
                        // Only the final tick can time out, and only if nothing was shown,
                        // succeeded, failed or closed by then. The error always carries model 1
                        // and goes to the listener passed in. In the itemMain wrappers, that
                        // listener turns it into a call of the fallback block.
                        if (time == timeout - 1) {
                            if (!isAdvertShow.element && !isLoadAdvertSuccess.element && !isLoadAdvertError.element && !isAdvertClose.element) {
                                isLoadTimeout.element = true
                                listener.onError(
                                    1,
                                    "",
                                    -1,
                                    "load advert timeout"
                                )
                            }
                        }
                    }
            }
        }

        /**
         * Tries the CSJ code id at idx for the given advert kind. Whenever the SDK reports a
         * failure, loadAdvertByCoverCsjOnError calls this method again with idx + 1. The recursion
         * stops when one id succeeds or idx passes the end of code_ids.csj. code and msg carry the
         * last SDK failure forward so the final error can report it. Outcomes reach the listener
         * through the OnShow, OnSuccess and OnClose helpers, which also set the shared flags and
         * stop the timer.
         */
        private fun loadAdvertByCoverCsj(
            bean: AdvertInfoBean,
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            reset: Boolean,
            idx: Int,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            code: Int = -1,
            msg: String = "unknow error"
        ) {
            // Tags the direct errors of this chain as CSJ. The OnShow, OnSuccess and OnClose
            // helpers pass the same value 1 themselves.
            val model = 1
            // Returning here starts no timer, so the error is reported at once.
            if (VarConfig.ADVERT_APP_ID_CSJ.isEmpty()) {
                listener.onError(model, "", -1, "advert app id is empty")
                return
            }
            // A negative idx or a null list ends the call with no callback at all.
            // itemCoverLoadAdvertByCsj reaches this with idx -1 when code_ids.csj is empty.
            if (idx < 0 || bean.code_ids.csj == null) {
                return
            }
            // Called before any SDK request, so the deadline also covers the request of the first
            // id. The literal 1 passed here does not change what the timer reports.
            loadAdvertByCoverInitLoadTimeout(
                isAdvertShow,
                isLoadAdvertSuccess,
                isLoadAdvertError,
                isLoadTimeout,
                isAdvertClose,
                bean,
                loadAdvertDispose,
                reset,
                1,
                idx,
                listener
            )
            // Stops a later chain step that runs after the deadline has passed. On a fresh start
            // the flag was just cleared, so this check only matters for steps reached through
            // OnError.
            if (isLoadTimeout.element) {
                return
            }
            // Only an index in range with a non-empty id is tried. An empty id at a valid index
            // does not skip to the next index. It drops straight to the final error below and ends
            // the chain.
            if (idx <= bean.code_ids.csj.size - 1
                && bean.code_ids.csj[idx].id.isNotEmpty()
            ) {
                // A disabled id ends the whole CSJ chain instead of moving on. The error flag is
                // set, the timer is stopped, and the listener gets the disabled id with code -1.
                // Inside an itemMain wrapper, that error still triggers the fallback block.
                if (!bean.code_ids.csj[idx].enabled) {
                    isLoadAdvertError.element = true
                    loadAdvertDispose.element?.dispose()
                    listener.onError(
                        model,
                        bean.code_ids.csj[idx].id,
                        -1,
                        "advert is disabled"
                    )
                    return
                }
                //有权重且不超过权重个数
                val csjAdvertCodeIdBean = bean.code_ids.csj[idx]

                // 1开屏 2banner 3信息流 4激励视频 5插屏
                when (type) {
                    // Splash branch. The height handed to the SDK, which is also reported on
                    // success, is the real screen height scaled by ar when ar is positive, and the
                    // full height otherwise. With a real height of 2400 and ar 0.8, that gives
                    // 1920.
                    1 -> {
                        // Every kind and network logs a load_advert event with the network, the
                        // advert kind and the code id before its request. One event is therefore
                        // sent for each code id the chain tries.
                        onUMLoadAdvertEvent(
                            activity,
                            "csj",
                            "splash",
                            csjAdvertCodeIdBean.id
                        )
                        val height = if (csjAdvertCodeIdBean.ar > 0f) {
                            (ScreenUtil.getScreenRealHeight() * csjAdvertCodeIdBean.ar).toInt()
                        } else {
                            ScreenUtil.getScreenRealHeight().toInt()
                        }
                        // bean.preload is passed through to the CSJ loaders. The GDT and KS
                        // loaders in this file do not receive it.
                        AdvertHelper.loadSplashAd(
                            activity,
                            csjAdvertCodeIdBean.id,
                            height,
                            bean.preload,
                            object : AdvertHelper.ICSJSplashAdListener {
                                // Load failures and render failures both move on to the next code
                                // id and pass the SDK code and message forward.
                                override fun onSplashLoadFail(code: Int, msg: String) {
                                    loadAdvertByCoverCsjOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code,
                                        msg
                                    )
                                }

                                // A loaded splash is not reported yet. Show and success both wait
                                // for onSplashRenderSuccess.
                                override fun onSplashLoadSuccess() {

                                }

                                override fun onSplashRenderFail(code: Int, msg: String) {

                                    loadAdvertByCoverCsjOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code, msg
                                    )
                                }

                                // A successful render reports show first and success second, both
                                // with model 1. The success carries the scaled height and no view.
                                override fun onSplashRenderSuccess() {
                                    loadAdvertByCoverCsjOnShow(isAdvertShow, listener)
                                    loadAdvertByCoverCsjOnSuccess(
                                        isLoadTimeout,
                                        isLoadAdvertError,
                                        isLoadAdvertSuccess,
                                        loadAdvertDispose,
                                        listener,
                                        height,
                                        null
                                    )
                                }

                                // Closing stops the timer and reports onClose, unless the timeout
                                // has already fired.
                                override fun onSplashAdClose() {

                                    loadAdvertByCoverCsjOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }
                            })
                    }

                    // Banner branch. The width and height below are handed to the SDK helper, and
                    // the same height is passed to the render listener.
                    2 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "csj",
                            "banner",
                            csjAdvertCodeIdBean.id
                        )
                        // The width is in AutoSize base-density units: the screen width minus the
                        // margin in px, divided by initDensity. With a 1080 px screen, a margin
                        // that dp2px turns into 60 px and initDensity 3, the width is (1080 - 60)
                        // / 3 = 340.
                        val screenWidth =
                            (ScreenUtil.getScreenWidth() - dp2px(margin)) / AutoSizeConfig.getInstance().initDensity
                        // The height follows the width through the aspect ratio ar. With the width
                        // of 340 and ar 6.4, the height is 53.125. An ar of 0 or less sends a
                        // height of 0.
                        val screenHeight = if (csjAdvertCodeIdBean.ar > 0f) {
                            screenWidth / csjAdvertCodeIdBean.ar
                        } else {
                            0f
                        }
                        AdvertHelper.loadBannerAdvert(
                            activity,
                            csjAdvertCodeIdBean.id,
                            screenWidth,
                            screenHeight,
                            bean.preload,
                            object : AdvertHelper.INativeExpressAdListener {
                                // An SDK error moves on to the next CSJ id with the SDK's code and
                                // message.
                                override fun onError(code: Int, msg: String) {
                                    loadAdvertByCoverCsjOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code,
                                        msg
                                    )
                                }

                                override fun onNativeExpressAdLoad(adViews: List<Any>) {
                                    // An empty list reports nothing, so for this attempt only the
                                    // timer, if one is running, can end it.
                                    if (adViews.isEmpty()) {
                                        return
                                    }
                                    // Rendering of the first returned advert is handed to
                                    // CsjBannerRenderListener, together with the shared flags,
                                    // idx, the computed height and the other values this chain
                                    // holds. What it reports is defined in that class.
                                    AdvertHelper.renderBannerAdvert_CSJ(
                                        activity,
                                        adViews[0],
                                        CsjBannerRenderListener(
                                            isAdvertShow, listener, isLoadTimeout, idx, screenHeight, isLoadAdvertError,
                                            isLoadAdvertSuccess, loadAdvertDispose, isAdvertClose, bean, type, activity, margin
                                        )
                                    )
                                }
                            })
                    }

                    // Feed branch. The width is worked out like the banner width, and the request
                    // passes a height of 0f and a count of 1.
                    3 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "csj",
                            "xxl",
                            csjAdvertCodeIdBean.id
                        )
                        val screenWidth =
                            (ScreenUtil.getScreenWidth() - dp2px(margin)) / AutoSizeConfig.getInstance().initDensity
                        AdvertHelper.loadXxlAdvert(
                            activity,
                            csjAdvertCodeIdBean.id,
                            screenWidth,
                            0f,
                            1,
                            bean.preload,
                            object : AdvertHelper.INativeExpressAdListener {
                                override fun onError(code: Int, msg: String) {
                                    loadAdvertByCoverCsjOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code,
                                        msg
                                    )
                                }

                                override fun onNativeExpressAdLoad(adViews: List<Any>) {
                                    // A load that arrives after the attempt is settled or has
                                    // timed out is dropped without rendering, so it cannot report
                                    // a second outcome.
                                    if (isLoadTimeout.element || isLoadAdvertError.element || isLoadAdvertSuccess.element) {
                                        return
                                    }
                                    if (adViews.isEmpty()) {
                                        return
                                    }
                                    // Only the first returned advert is rendered, through
                                    // CsjXxlRenderListener, which receives the same shared state
                                    // as the banner listener.
                                    AdvertHelper.renderXxlAdView_CSJ(
                                        activity,
                                        adViews[0],
                                        CsjXxlRenderListener(
                                            isAdvertShow, listener, isLoadTimeout, idx, isLoadAdvertError, isLoadAdvertSuccess,
                                            loadAdvertDispose, isAdvertClose, bean, type, activity, margin
                                        )
                                    )
                                }
                            })
                    }

                    // Reward branch. Once the video is cached it is shown at once, unless the
                    // attempt is already settled. Show, close and the reward then arrive through
                    // the callbacks below.
                    4 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "csj",
                            "reward",
                            csjAdvertCodeIdBean.id
                        )
                        AdvertHelper.loadRewardAdvert(
                            activity,
                            csjAdvertCodeIdBean.id,
                            bean.preload,
                            object : AdvertHelper.IRewardVideoAdListener {
                                override fun onError(code: Int, msg: String) {
                                    loadAdvertByCoverCsjOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code,
                                        msg
                                    )
                                }

                                override fun onRewardVideoCached() {
                                    // A cached video that arrives after a timeout, error or
                                    // success is not shown.
                                    if (isLoadTimeout.element || isLoadAdvertError.element || isLoadAdvertSuccess.element) {
                                        return
                                    }
                                    AdvertHelper.showRewardVideoAd(activity)
                                }

                                // Showing sets isAdvertShow, so from now on the timer can no
                                // longer report a timeout while the video plays.
                                override fun onShow() {
                                    loadAdvertByCoverCsjOnShow(isAdvertShow, listener)
                                }

                                override fun onClose() {
                                    loadAdvertByCoverCsjOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }

                                // A playback error moves on to the next CSJ id just like a load
                                // error, with code -1 and the message "videoError".
                                override fun onVideoError() {
                                    loadAdvertByCoverCsjOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        -1,
                                        "videoError"
                                    )
                                }

                                override fun onRewardArrived(
                                    isRewardValid: Boolean,
                                    p1: Int,
                                    rewardBundle: Bundle?
                                ) {
                                    // For reward ads, success means a valid reward arrived, not that
                                    // the ad loaded. The height is 0 because no view is returned.
                                    if (!isRewardValid) {
                                        // An invalid reward is ignored. The attempt stays open
                                        // until a close arrives or the timer ends it.
                                        return
                                    }
                                    loadAdvertByCoverCsjOnSuccess(
                                        isLoadTimeout,
                                        isLoadAdvertError,
                                        isLoadAdvertSuccess,
                                        loadAdvertDispose,
                                        listener,
                                        0,
                                        null
                                    )
                                }

                            }
                        )
                    }
                    // Insert-screen branch. The SDK helper takes only the code id and preload,
                    // with no size.
                    5 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "csj",
                            "insert_screen",
                            csjAdvertCodeIdBean.id
                        )
                        AdvertHelper.loadInsertScreenAdvert(
                            activity,
                            csjAdvertCodeIdBean.id,
                            bean.preload,
                            object : AdvertHelper.IInsertScreenAdListener {
                                override fun onError(code: Int, msg: String) {
                                    loadAdvertByCoverCsjOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code,
                                        msg
                                    )
                                }

                                override fun onSuccess() {
                                    // Reports the value of ar truncated to Int as the height. An
                                    // ar of 1.5 gives 1, and any ar below 1 gives 0.
                                    loadAdvertByCoverCsjOnSuccess(
                                        isLoadTimeout,
                                        isLoadAdvertError,
                                        isLoadAdvertSuccess,
                                        loadAdvertDispose,
                                        listener,
                                        csjAdvertCodeIdBean.ar.toInt(),
                                        null
                                    )
                                }

                                override fun onAdShow() {
                                    loadAdvertByCoverCsjOnShow(isAdvertShow, listener)
                                }

                                override fun onAdClose() {
                                    loadAdvertByCoverCsjOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }
                            }
                        )
                    }
                }
                // Every in-range branch returns here once its request is started. The SDK
                // callbacks continue the chain later.
                return
            }
            //无权重且超过权重数量
            if (isLoadTimeout.element) {
                return
            }
            // Reached when idx is past the end of the list or the id at idx is empty. The chain
            // ends with an error, unless the timeout has already reported one.
            isLoadAdvertError.element = true
            loadAdvertDispose.element?.dispose()
            // When idx ran past a non-empty list, the reported code id is the last id in the list.
            // Otherwise it is empty. With three ids and idx 3, it reports code_ids.csj[2].id,
            // together with the code and msg of the failure that pushed idx past the end.
            listener.onError(
                model,
                if (idx > bean.code_ids.csj.size - 1 && bean.code_ids.csj.isNotEmpty()) {
                    bean.code_ids.csj[bean.code_ids.csj.size - 1].id
                } else {
                    ""
                },
                code,
                msg
            )
        }

        /**
         * Moves the CSJ chain on to idx + 1 with reset false, so the running timer and flags carry
         * over. After a timeout it does nothing, because the timeout has already reported. It is
         * internal, not private, so other code in the module can also move the chain on.
         */
        internal fun loadAdvertByCoverCsjOnError(
            isLoadTimeout: Ref.BooleanRef,
            idx: Int,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            bean: AdvertInfoBean,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            code: Int,
            msg: String
        ) {
            if (isLoadTimeout.element) {
                return
            }
            loadAdvertByCoverCsj(
                bean,
                isLoadTimeout,
                isLoadAdvertError,
                loadAdvertDispose,
                type,
                activity,
                margin,
                isAdvertShow,
                isLoadAdvertSuccess,
                isAdvertClose,
                false,
                idx + 1,
                listener,
                code,
                msg
            )
        }

        /**
         * Sets isAdvertShow, which stops the timer from reporting a timeout, and forwards
         * onShow(1). Unlike the other helpers it checks no flag, so it forwards even after a
         * timeout or an error.
         */
        internal fun loadAdvertByCoverCsjOnShow(
            isAdvertShow: Ref.BooleanRef,
            listener: AdvertHelper.ILoadAdvertCommonListener
        ) {
            isAdvertShow.element = true
            listener.onShow(
                1
            )
        }

        /**
         * Reports success at most once per attempt. Any earlier timeout, error or success turns
         * later calls into no-ops. The flag is set before the timer is disposed and the listener
         * is called, so a call made from inside the listener is already blocked.
         */
        internal fun loadAdvertByCoverCsjOnSuccess(
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            height: Int,
            view: View?,
        ) {
            if (isLoadTimeout.element || isLoadAdvertError.element || isLoadAdvertSuccess.element) {
                return
            }
            isLoadAdvertSuccess.element = true
            loadAdvertDispose.element?.dispose()
            listener.onSuccess(1, height, view)
        }

        /**
         * Ignores a close only after a timeout. A close is still forwarded after a success or an
         * error, and each repeated close is forwarded again.
         */
        internal fun loadAdvertByCoverCsjOnClose(
            isLoadTimeout: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            listener: AdvertHelper.ILoadAdvertCommonListener
        ) {
            if (isLoadTimeout.element) {
                return
            }
            isAdvertClose.element = true
            loadAdvertDispose.element?.dispose()
            listener.onClose(1)
        }

        /**
         * Same chain as loadAdvertByCoverCsj, for GDT code ids and model 2. adContainer is carried
         * through every step because the banner branch needs it.
         */
        private fun loadAdvertByCoverGdt(
            bean: AdvertInfoBean,
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            adContainer: ViewGroup?,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            reset: Boolean,
            idx: Int,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            code: Int = -1,
            msg: String = "unknow error"
        ) {
            val model = 2
            // An empty GDT app id is reported at once with model 2 and starts no timer.
            if (VarConfig.ADVERT_APP_ID_GDT.isEmpty()) {
                listener.onError(model, "", -1, "advert app id is empty")
                return
            }
            // A negative idx or a null list returns without any callback. The empty-list case from
            // itemCoverLoadAdvertByGdt gives idx -1 and ends here.
            if (idx < 0 || bean.code_ids.gdt == null) {
                return
            }
            // Starts the shared deadline only at the head of the chain, as in the CSJ chain.
            loadAdvertByCoverInitLoadTimeout(
                isAdvertShow,
                isLoadAdvertSuccess,
                isLoadAdvertError,
                isLoadTimeout,
                isAdvertClose,
                bean,
                loadAdvertDispose,
                reset,
                2,
                idx,
                listener
            )
            // Stops a chain step that runs after the deadline has passed.
            if (isLoadTimeout.element) {
                return
            }
            // Only an index in range with a non-empty id is tried. An empty id at a valid index
            // ends the chain through the final error below.
            if (idx <= bean.code_ids.gdt.size - 1
                && bean.code_ids.gdt[idx].id.isNotEmpty()
            ) {
                // A disabled id stops the timer and ends the GDT chain with "advert is disabled"
                // instead of trying the next id.
                if (!bean.code_ids.gdt[idx].enabled) {
                    isLoadAdvertError.element = true
                    loadAdvertDispose.element?.dispose()
                    listener.onError(
                        model,
                        bean.code_ids.gdt[idx].id,
                        -1,
                        "advert is disabled"
                    )
                    return
                }
                //有权重且不超过权重个数
                val gdtAdvertCodeIdBean = bean.code_ids.gdt[idx]
                // 1开屏 2banner 3信息流 4激励视频 5插屏
                when (type) {
                    1 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "gdt",
                            "splash",
                            gdtAdvertCodeIdBean.id
                        )
                        // Splash height, worked out as in the CSJ chain. Here it is not passed to
                        // the SDK call; it is only reported as the success height.
                        val height = if (gdtAdvertCodeIdBean.ar > 0f) {
                            ScreenUtil.getScreenRealHeight() * gdtAdvertCodeIdBean.ar
                        } else {
                            ScreenUtil.getScreenRealHeight()
                        }
                        AdvertHelper.loadSplashAd_GDT(
                            activity,
                            gdtAdvertCodeIdBean.id,
                            object : AdvertHelper.ISplashADListenerGDT {

                                // A dismissed splash is treated as a close.
                                override fun onADDismissed() {
                                    loadAdvertByCoverGdtOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }

                                // A GDT "no advert" result moves on to the next GDT id with the
                                // SDK's error code and message.
                                override fun onNoAD(error: Int, msg: String) {
                                    loadAdvertByCoverGdtOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        adContainer,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        error,
                                        msg
                                    )
                                }

                                // The splash being presented counts as show. Success comes
                                // separately from onADLoaded, so the two can reach the listener in
                                // either order.
                                override fun onADPresent() {
                                    loadAdvertByCoverGdtOnShow(isAdvertShow, listener)
                                }

                                override fun onADClicked() {

                                }

                                override fun onADTick(p0: Long) {

                                }

                                override fun onADExposure() {

                                }

                                // Success is reported on load with the computed height truncated
                                // to Int and no view.
                                override fun onADLoaded(p0: Long) {
                                    loadAdvertByCoverGdtOnSuccess(
                                        isLoadTimeout,
                                        isLoadAdvertError,
                                        isLoadAdvertSuccess,
                                        loadAdvertDispose,
                                        listener,
                                        height.toInt(),
                                        null
                                    )
                                }

                                override fun onSplashRenderFail(code: Int, msg: String) {
                                    loadAdvertByCoverGdtOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        adContainer,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code, msg
                                    )
                                }
                            })
                    }

                    2 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "gdt",
                            "banner",
                            gdtAdvertCodeIdBean.id
                        )
                        // The GDT banner width stays in pixels: the screen width minus the margin
                        // in px, with no division by initDensity. With a 1080 px screen and a 60
                        // px margin, the width is 1020, and ar 6.4 gives a height of 159.375,
                        // reported as 159.
                        val screenWidth = ScreenUtil.getScreenWidth() - dp2px(margin)

                        val screenHeight = if (gdtAdvertCodeIdBean.ar > 0f) {
                            screenWidth / gdtAdvertCodeIdBean.ar
                        } else {
                            0f
                        }
                        // Without a container the GDT banner is not requested. The step counts as
                        // failed and the chain moves on, and every later GDT id fails the same way
                        // until the list runs out.
                        if (adContainer == null) {
                            loadAdvertByCoverGdtOnError(
                                isLoadTimeout,
                                idx,
                                listener,
                                bean,
                                isLoadAdvertError,
                                loadAdvertDispose,
                                type,
                                activity,
                                margin,
                                adContainer,
                                isAdvertShow,
                                isLoadAdvertSuccess,
                                isAdvertClose,
                                -1,
                                "gdt banner ad container view cannot be null"
                            )
                            return
                        }
                        AdvertHelper.loadBannerAdvert_GDT(
                            activity,
                            gdtAdvertCodeIdBean.id,
                            adContainer as ViewGroup,
                            screenWidth,
                            screenHeight,
                            object : AdvertHelper.IUnifiedBannerADListenerGDT {
                                // Both onNoAD and onError move the chain on to the next id.
                                override fun onNoAD(error: Int, msg: String) {
                                    loadAdvertByCoverGdtOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        adContainer,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        error,
                                        msg
                                    )
                                }

                                // Receiving the banner counts as both show and success. The height
                                // is the computed height truncated to Int, and the view is null
                                // because the container was already handed to the SDK call above.
                                override fun onADReceive() {
                                    loadAdvertByCoverGdtOnShow(isAdvertShow, listener)
                                    loadAdvertByCoverGdtOnSuccess(
                                        isLoadTimeout,
                                        isLoadAdvertError,
                                        isLoadAdvertSuccess,
                                        loadAdvertDispose,
                                        listener,
                                        screenHeight.toInt(),
                                        null
                                    )
                                }

                                override fun onADExposure() {

                                }

                                // A closed banner stops the timer and reports onClose(2).
                                override fun onADClosed() {
                                    loadAdvertByCoverGdtOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }

                                override fun onADClicked() {

                                }

                                override fun onADLeftApplication() {

                                }

                                override fun onError(error: Int, msg: String) {
                                    loadAdvertByCoverGdtOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        adContainer,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        error,
                                        msg
                                    )
                                }
                            })
                    }

                    3 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "gdt",
                            "xxl",
                            gdtAdvertCodeIdBean.id
                        )
                        // diff is the current display density divided by the AutoSize base
                        // density. The width is the remaining screen width scaled by diff, then
                        // converted with px2dp. When the two densities are equal, diff is 1 and
                        // the width is just the px-to-dp value of the screen width minus the
                        // margin.
                        val diff = (ScreenUtil.getDensity()
                                / AutoSizeConfig.getInstance().initDensity)
                        val screenWidth =
                            px2dp((ScreenUtil.getScreenWidth() - dp2px(margin)) * diff).toInt()

                        AdvertHelper.loadXxlAdvert_GDT(
                            activity,
                            gdtAdvertCodeIdBean.id,
                            screenWidth,
                            1,
                            object : AdvertHelper.IGDTNativeExpressADListener {
                                // A "no advert" result moves on to the next GDT id.
                                override fun onNoAD(p0: Int, errMsg: String) {
                                    loadAdvertByCoverGdtOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        adContainer,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        p0,
                                        errMsg
                                    )
                                }

                                override fun onADLoaded(adViews: List<View>) {
                                    // Drops adverts that arrive after the attempt is settled or
                                    // has timed out. An empty list reports nothing.
                                    if (isLoadTimeout.element || isLoadAdvertError.element || isLoadAdvertSuccess.element) {
                                        return
                                    }
                                    if (adViews.isEmpty()) {
                                        return
                                    }

                                    //adView 调用render渲染
                                    AdvertHelper.renderXxlAdView_GDT(adViews[0])
                                }

                                // Show and success are reported only once rendering succeeds. The
                                // success carries the rendered view and a height of 0.
                                override fun onRenderSuccess(adView: View) {
                                    loadAdvertByCoverGdtOnShow(isAdvertShow, listener)
                                    loadAdvertByCoverGdtOnSuccess(
                                        isLoadTimeout,
                                        isLoadAdvertError,
                                        isLoadAdvertSuccess,
                                        loadAdvertDispose,
                                        listener,
                                        0,
                                        adView
                                    )
                                }

                                // A render failure moves on to the next id with code -1 and the
                                // message "onRenderFail".
                                override fun onRenderFail(adView: View) {
                                    loadAdvertByCoverGdtOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        adContainer,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        -1,
                                        "onRenderFail"
                                    )
                                }

                                override fun onADExposure(adView: View) {

                                }

                                override fun onADClicked(adView: View) {

                                }

                                // Closing a feed advert ends the attempt with onClose(2).
                                override fun onADClosed(adView: View) {
                                    loadAdvertByCoverGdtOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }

                                override fun onADLeftApplication(adView: View) {
                                }
                            }
                        )
                    }
                    // GDT reward branch. The video is shown as soon as it loads, unless the
                    // attempt is already settled.
                    4 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "gdt",
                            "reward",
                            gdtAdvertCodeIdBean.id
                        )
                        AdvertHelper.loadRewardAdvert_GDT(
                            activity,
                            gdtAdvertCodeIdBean.id,
                            object : AdvertHelper.IRewardVideoADListenerGDT {
                                override fun onADLoad() {
                                    if (isLoadTimeout.element || isLoadAdvertError.element || isLoadAdvertSuccess.element) {
                                        return
                                    }
                                    AdvertHelper.showRewardAdvert_GDT()
                                }

                                override fun onADShow() {
                                    loadAdvertByCoverGdtOnShow(isAdvertShow, listener)
                                }

                                override fun onError(p0: Int, p1: String) {
                                    loadAdvertByCoverGdtOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        adContainer,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        p0,
                                        p1
                                    )
                                }

                                // Any reward callback counts as success, whatever the map holds.
                                // The height is 0 and there is no view.
                                override fun onReward(p0: Map<String, Any>) {
                                    loadAdvertByCoverGdtOnSuccess(
                                        isLoadTimeout,
                                        isLoadAdvertError,
                                        isLoadAdvertSuccess,
                                        loadAdvertDispose,
                                        listener,
                                        0,
                                        null
                                    )
                                }

                                override fun onADClick() {

                                }

                                override fun onVideoCached() {

                                }

                                override fun onADExpose() {

                                }

                                // Closing the reward video stops the timer and reports onClose(2).
                                override fun onADClose() {
                                    loadAdvertByCoverGdtOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }

                                override fun onVideoComplete() {

                                }
                            })
                    }
                    // GDT insert-screen branch. The flag chosen from ar decides which kind of
                    // request the SDK helper makes.
                    5 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "gdt",
                            "insert_screen",
                            gdtAdvertCodeIdBean.id
                        )
                        val iSrc =
                            gdtAdvertCodeIdBean.ar > 0f//如果为真，使用传入的插屏ID请求模版渲染的插屏 如果为假，则使用传入的插屏ID请求原生的插屏
                        AdvertHelper.loadInsertScreenAdvert_GDT(
                            activity,
                            gdtAdvertCodeIdBean.id,
                            iSrc,
                            object : AdvertHelper.IInsertScreenAdListener {
                                override fun onError(code: Int, msg: String) {
                                    loadAdvertByCoverGdtOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        adContainer,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code,
                                        msg
                                    )
                                }

                                // Reports ar truncated to Int as the height, as the CSJ insert
                                // branch does.
                                override fun onSuccess() {
                                    loadAdvertByCoverGdtOnSuccess(
                                        isLoadTimeout,
                                        isLoadAdvertError,
                                        isLoadAdvertSuccess,
                                        loadAdvertDispose,
                                        listener,
                                        gdtAdvertCodeIdBean.ar.toInt(),
                                        null
                                    )
                                }

                                override fun onAdShow() {
                                    loadAdvertByCoverGdtOnShow(isAdvertShow, listener)
                                }

                                override fun onAdClose() {
                                    loadAdvertByCoverGdtOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }
                            })
                    }

                }
                // Every in-range branch returns here once its request is started.
                return
            }
            //无权重且超过权重数量
            if (isLoadTimeout.element) {
                return
            }
            // Reached when idx is past the end or the id at idx is empty. The chain ends with an
            // error carrying the last SDK code and message, and the last GDT id if idx ran past a
            // non-empty list.
            isLoadAdvertError.element = true
            loadAdvertDispose.element?.dispose()
            listener.onError(
                model,
                if (idx > bean.code_ids.gdt.size - 1 && bean.code_ids.gdt.isNotEmpty()) {
                    bean.code_ids.gdt[bean.code_ids.gdt.size - 1].id
                } else {
                    ""
                },
                code,
                msg
            )
        }

        /**
         * Moves the GDT chain on to idx + 1 with reset false, keeping the timer and the flags. It
         * does nothing after a timeout.
         */
        private fun loadAdvertByCoverGdtOnError(
            isLoadTimeout: Ref.BooleanRef,
            idx: Int,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            bean: AdvertInfoBean,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            adContainer: ViewGroup?,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            code: Int,
            msg: String
        ) {
            if (isLoadTimeout.element) {
                return
            }
            loadAdvertByCoverGdt(
                bean,
                isLoadTimeout,
                isLoadAdvertError,
                loadAdvertDispose,
                type,
                activity,
                margin,
                adContainer,
                isAdvertShow,
                isLoadAdvertSuccess,
                isAdvertClose,
                false,
                idx + 1,
                listener,
                code,
                msg
            )
        }

        /**
         * Marks the advert as shown, which stops the timeout, and forwards onShow(2) without
         * checking any flag.
         */
        private fun loadAdvertByCoverGdtOnShow(
            isAdvertShow: Ref.BooleanRef,
            listener: AdvertHelper.ILoadAdvertCommonListener
        ) {
            isAdvertShow.element = true
            listener.onShow(
                2
            )
        }

        /**
         * Forwards success with model 2 at most once, and only if the attempt has not timed out or
         * failed.
         */
        private fun loadAdvertByCoverGdtOnSuccess(
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            height: Int,
            view: View?,
        ) {
            if (isLoadTimeout.element || isLoadAdvertError.element || isLoadAdvertSuccess.element) {
                return
            }
            isLoadAdvertSuccess.element = true
            loadAdvertDispose.element?.dispose()
            listener.onSuccess(
                2,
                height,
                view
            )
        }

        /**
         * Forwards onClose(2) unless the timeout has already fired. A close after a success is
         * still forwarded.
         */
        private fun loadAdvertByCoverGdtOnClose(
            isLoadTimeout: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            listener: AdvertHelper.ILoadAdvertCommonListener
        ) {
            if (isLoadTimeout.element) {
                return
            }
            isAdvertClose.element = true
            loadAdvertDispose.element?.dispose()
            listener.onClose(2)
        }

        /**
         * Same chain for KS code ids and model 3. It walks code_ids.ks by index through
         * loadAdvertByCoverKsOnError and shares the timer and flags with whoever started it.
         */
        private fun loadAdvertByCoverKs(
            bean: AdvertInfoBean,
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            reset: Boolean,
            idx: Int,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            code: Int = -1,
            msg: String = "unknow error"
        ) {
            val model = 3
            // An empty KS app id is reported at once and starts no timer.
            if (VarConfig.ADVERT_APP_ID_KS.isEmpty()) {
                listener.onError(model, "", -1, "advert app id is empty")
                return
            }
            // A negative idx or a null list returns without any callback.
            if (idx < 0 || bean.code_ids.ks == null) {
                return
            }
            // Starts the deadline at the head of the chain before any SDK call.
            loadAdvertByCoverInitLoadTimeout(
                isAdvertShow,
                isLoadAdvertSuccess,
                isLoadAdvertError,
                isLoadTimeout,
                isAdvertClose,
                bean,
                loadAdvertDispose,
                reset,
                3,
                idx,
                listener
            )
            // Stops a later chain step that runs after the timeout.
            if (isLoadTimeout.element) {
                return
            }
            // Only an in-range, non-empty id is tried. Otherwise the chain falls through to the
            // final error.
            if (idx <= bean.code_ids.ks.size - 1
                && bean.code_ids.ks[idx].id.isNotEmpty()
            ) {
                // A disabled id ends the KS chain with "advert is disabled" and stops the timer.
                if (!bean.code_ids.ks[idx].enabled) {
                    isLoadAdvertError.element = true
                    loadAdvertDispose.element?.dispose()
                    listener.onError(
                        model,
                        bean.code_ids.ks[idx].id,
                        -1,
                        "advert is disabled"
                    )
                    return
                }
                //有权重且不超过权重个数
                val ksAdvertCodeIdBean = bean.code_ids.ks[idx]

                // 1开屏 2banner 3信息流 4激励视频 5插屏
                when (type) {
                    1 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "ks",
                            "splash",
                            ksAdvertCodeIdBean.id
                        )
                        // Splash height, worked out as in the other chains. It is used only as the
                        // success height.
                        val height = if (ksAdvertCodeIdBean.ar > 0f) {
                            ScreenUtil.getScreenRealHeight() * ksAdvertCodeIdBean.ar
                        } else {
                            ScreenUtil.getScreenRealHeight()
                        }
                        AdvertHelper.loadSplashAd_KS(
                            activity,
                            ksAdvertCodeIdBean.id,
                            object : AdvertHelper.ISplashADListenerKS {
                                override fun onError(code: Int, msg: String) {
                                    loadAdvertByCoverKsOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code,
                                        msg
                                    )
                                }

                                // A loaded splash counts as success at once, and carries the
                                // splash view and the height truncated to Int. Show comes later
                                // through onAdShowStart.
                                override fun onSplashScreenAdLoad(splashScreenAdView: View) {
                                    loadAdvertByCoverKsOnSuccess(
                                        isLoadTimeout,
                                        isLoadAdvertError,
                                        isLoadAdvertSuccess,
                                        loadAdvertDispose,
                                        listener,
                                        height.toInt(),
                                        splashScreenAdView
                                    )
                                }

                                override fun onAdShowError(code: Int, msg: String) {
                                    loadAdvertByCoverKsOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code, msg
                                    )
                                }

                                // The end of the show reports nothing. A close for the KS splash
                                // comes only from onSkippedAd.
                                override fun onAdShowEnd() {

                                }

                                override fun onAdShowStart() {
                                    loadAdvertByCoverKsOnShow(isAdvertShow, listener)
                                }

                                override fun onAdClicked() {

                                }

                                // Skipping the splash is reported as a close.
                                override fun onSkippedAd() {
                                    loadAdvertByCoverKsOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }

                                override fun onRequestResult(p0: Int) {

                                }
                            })
                    }

                    // The KS chain sends no banner request. Every id fails at once and the chain
                    // advances. With two ids, index 0 fails, then index 1 fails, then index 2 is
                    // out of range. The final error names the second id with code -1 and "ks can
                    // not support banner advert". No load event is logged.
                    2 -> {
                        loadAdvertByCoverKsOnError(
                            isLoadTimeout,
                            idx,
                            listener,
                            bean,
                            isLoadAdvertError,
                            loadAdvertDispose,
                            type,
                            activity,
                            margin,
                            isAdvertShow,
                            isLoadAdvertSuccess,
                            isAdvertClose,
                            -1,
                            "ks can not support banner advert"
                        )
                    }

                    3 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "ks",
                            "xxl",
                            ksAdvertCodeIdBean.id
                        )
                        // The KS feed width is an Int in pixels: the screen width minus the margin
                        // in px, with no density division.
                        val width =
                            (ScreenUtil.getScreenWidth() - dp2px(margin)).toInt()
                        AdvertHelper.loadXxlAdvert_KS(
                            activity,
                            ksAdvertCodeIdBean.id,
                            width,
                            object : AdvertHelper.IXxlAdListenerKS {
                                override fun onError(code: Int, msg: String) {
                                    loadAdvertByCoverKsOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code,
                                        msg
                                    )
                                }

                                override fun onAdShow() {
                                    loadAdvertByCoverKsOnShow(isAdvertShow, listener)
                                }

                                override fun onAdClicked() {

                                }

                                // Dismissing a feed advert through its dislike control is reported
                                // as a close.
                                override fun onDislikeClicked() {
                                    loadAdvertByCoverKsOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }

                                // Success comes on render with the rendered view and a height of
                                // 0.
                                override fun onAdRenderSuccess(adView: View) {
                                    loadAdvertByCoverKsOnSuccess(
                                        isLoadTimeout,
                                        isLoadAdvertError,
                                        isLoadAdvertSuccess,
                                        loadAdvertDispose,
                                        listener,
                                        0,
                                        adView
                                    )
                                }

                                override fun onAdRenderFailed(code: Int, msg: String) {
                                    loadAdvertByCoverKsOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code,
                                        msg
                                    )
                                }
                            })
                    }
                    // KS reward branch. Success is reported when playback ends.
                    4 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "ks",
                            "reward",
                            ksAdvertCodeIdBean.id
                        )
                        AdvertHelper.loadRewardAdvert_KS(
                            activity,
                            ksAdvertCodeIdBean.id,
                            object : AdvertHelper.IRewardVideoADListenerKS {
                                override fun onError(p0: Int, p1: String) {
                                    loadAdvertByCoverKsOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        p0,
                                        p1
                                    )
                                }

                                override fun onVideoPlayEnd() {
                                    loadAdvertByCoverKsOnSuccess(
                                        isLoadTimeout,
                                        isLoadAdvertError,
                                        isLoadAdvertSuccess,
                                        loadAdvertDispose,
                                        listener,
                                        0,
                                        null
                                    )
                                }

                                override fun onVideoPlayError(p0: Int, p1: Int) {
                                    loadAdvertByCoverKsOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code,
                                        msg
                                    )
                                }

                                // Skipping to the end and dismissing the page are both reported as
                                // a close. When both fire, the listener can get onClose twice.
                                override fun onVideoSkipToEnd(p0: Long) {
                                    loadAdvertByCoverKsOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }

                                // Playback starting counts as the show, which stops the timeout.
                                override fun onVideoPlayStart() {
                                    loadAdvertByCoverKsOnShow(isAdvertShow, listener)
                                }

                                override fun onPageDismiss() {
                                    loadAdvertByCoverKsOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }

                            })
                    }
                    5 -> {
                        onUMLoadAdvertEvent(
                            activity,
                            "ks",
                            "insert_screen",
                            ksAdvertCodeIdBean.id
                        )
                        // KS insert-screen branch. The SDK helper takes only the code id.
                        AdvertHelper.loadInsertScreenAdvert_KS(
                            activity,
                            ksAdvertCodeIdBean.id,
                            object : AdvertHelper.IInsertScreenAdListener {
                                override fun onError(code: Int, msg: String) {
                                    loadAdvertByCoverKsOnError(
                                        isLoadTimeout,
                                        idx,
                                        listener,
                                        bean,
                                        isLoadAdvertError,
                                        loadAdvertDispose,
                                        type,
                                        activity,
                                        margin,
                                        isAdvertShow,
                                        isLoadAdvertSuccess,
                                        isAdvertClose,
                                        code,
                                        msg
                                    )
                                }

                                // Reports ar truncated to Int as the height, as the other insert
                                // branches do.
                                override fun onSuccess() {
                                    loadAdvertByCoverKsOnSuccess(
                                        isLoadTimeout,
                                        isLoadAdvertError,
                                        isLoadAdvertSuccess,
                                        loadAdvertDispose,
                                        listener,
                                        ksAdvertCodeIdBean.ar.toInt(),
                                        null
                                    )
                                }

                                override fun onAdShow() {
                                    loadAdvertByCoverKsOnShow(isAdvertShow, listener)
                                }

                                override fun onAdClose() {
                                    loadAdvertByCoverKsOnClose(
                                        isLoadTimeout,
                                        isAdvertClose,
                                        loadAdvertDispose,
                                        listener
                                    )
                                }
                            })
                    }
                }
                // Every in-range branch returns here. The SDK callbacks move the chain on later.
                return
            }
            //无权重且超过权重数量
            if (isLoadTimeout.element) {
                return
            }
            // Reached when idx is past the end or the id at idx is empty. The chain ends with an
            // error carrying the last KS code and message, and the last KS id if the list is
            // non-empty and idx ran past it.
            isLoadAdvertError.element = true
            loadAdvertDispose.element?.dispose()
            listener.onError(
                model,
                if (idx > bean.code_ids.ks.size - 1 && bean.code_ids.ks.isNotEmpty()) {
                    bean.code_ids.ks[bean.code_ids.ks.size - 1].id
                } else {
                    ""
                },
                code,
                msg
            )
        }

        /**
         * Moves the KS chain on to idx + 1 with reset false, keeping the running deadline. It does
         * nothing after a timeout.
         */
        private fun loadAdvertByCoverKsOnError(
            isLoadTimeout: Ref.BooleanRef,
            idx: Int,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            bean: AdvertInfoBean,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            code: Int,
            msg: String
        ) {
            if (isLoadTimeout.element) {
                return
            }
            loadAdvertByCoverKs(
                bean,
                isLoadTimeout,
                isLoadAdvertError,
                loadAdvertDispose,
                type,
                activity,
                margin,
                isAdvertShow,
                isLoadAdvertSuccess,
                isAdvertClose,
                false,
                idx + 1,
                listener,
                code,
                msg
            )
        }

        /**
         * Marks the advert as shown, which stops the timeout, and forwards onShow(3) without
         * checking any flag.
         */
        private fun loadAdvertByCoverKsOnShow(
            isAdvertShow: Ref.BooleanRef,
            listener: AdvertHelper.ILoadAdvertCommonListener
        ) {
            isAdvertShow.element = true
            listener.onShow(
                3
            )
        }

        /**
         * Forwards success with model 3 at most once per attempt, and only while no timeout or
         * error has been recorded.
         */
        private fun loadAdvertByCoverKsOnSuccess(
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            height: Int,
            view: View?
        ) {
            if (isLoadTimeout.element || isLoadAdvertError.element || isLoadAdvertSuccess.element) {
                return
            }
            isLoadAdvertSuccess.element = true
            loadAdvertDispose.element?.dispose()
            listener.onSuccess(
                3,
                height,
                view
            )
        }

        /**
         * Forwards onClose(3) unless the timeout has already fired.
         */
        private fun loadAdvertByCoverKsOnClose(
            isLoadTimeout: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            listener: AdvertHelper.ILoadAdvertCommonListener
        ) {
            if (isLoadTimeout.element) {
                return
            }
            isAdvertClose.element = true
            loadAdvertDispose.element?.dispose()
            listener.onClose(3)
        }

        /**
         * Starts the CSJ chain at idx 0 with reset true and wraps the listener. Show, success and
         * close pass straight through. Every error becomes a call of block and its details are
         * dropped: the app-id error, a disabled id, the out-of-ids error and the timeout all do
         * this. The early return for a negative idx or a null list calls nothing, so it never
         * reaches block.
         */
        private fun itemMainLoadAdvertByCsj(
            listener: AdvertHelper.ILoadAdvertCommonListener,
            bean: AdvertInfoBean,
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            block: () -> Unit
        ) {
            loadAdvertByCoverCsj(
                bean,
                isLoadTimeout,
                isLoadAdvertError,
                loadAdvertDispose,
                type,
                activity,
                margin,
                isAdvertShow,
                isLoadAdvertSuccess,
                isAdvertClose,
                true,
                0,
                object : AdvertHelper.ILoadAdvertCommonListener {
                    override fun onError(
                        model: Int,
                        codeId: String,
                        code: Int,
                        msg: String
                    ) {
                        // The caller's listener never sees this error. Whether it hears about the
                        // failure depends only on what block does.
                        block()
                    }

                    override fun onShow(model: Int) {
                        listener.onShow(model)
                    }

                    override fun onSuccess(model: Int, height: Int, view: View?) {
                        listener.onSuccess(model, height, view)
                    }

                    override fun onClose(model: Int) {
                        listener.onClose(model)
                    }

                },
                -1,
                "unknow error"
            )
        }

        /**
         * GDT version of itemMainLoadAdvertByCsj. It starts at idx 0 with a fresh timer, turns
         * every chain error into a call of block and passes adContainer on for the banner branch.
         */
        private fun itemMainLoadAdvertByGdt(
            listener: AdvertHelper.ILoadAdvertCommonListener,
            bean: AdvertInfoBean,
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            adContainer: ViewGroup?,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            block: () -> Unit
        ) {
            loadAdvertByCoverGdt(
                bean,
                isLoadTimeout,
                isLoadAdvertError,
                loadAdvertDispose,
                type,
                activity,
                margin,
                adContainer,
                isAdvertShow,
                isLoadAdvertSuccess,
                isAdvertClose,
                true,
                0,
                object : AdvertHelper.ILoadAdvertCommonListener {
                    override fun onError(
                        model: Int,
                        codeId: String,
                        code: Int,
                        msg: String
                    ) {
                        // Drops the model, code id, code and message of the error and runs the
                        // fallback instead.
                        block()
                    }

                    override fun onShow(model: Int) {
                        listener.onShow(model)
                    }

                    override fun onSuccess(model: Int, height: Int, view: View?) {
                        listener.onSuccess(model, height, view)
                    }

                    override fun onClose(model: Int) {
                        listener.onClose(model)
                    }

                },
                -1,
                "unknow error"
            )
        }

        /**
         * KS version of itemMainLoadAdvertByCsj. It starts at idx 0 with a fresh timer and turns
         * every chain error into a call of block.
         */
        private fun itemMainLoadAdvertByKs(
            listener: AdvertHelper.ILoadAdvertCommonListener,
            bean: AdvertInfoBean,
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            block: () -> Unit
        ) {
            loadAdvertByCoverKs(
                bean,
                isLoadTimeout,
                isLoadAdvertError,
                loadAdvertDispose,
                type,
                activity,
                margin,
                isAdvertShow,
                isLoadAdvertSuccess,
                isAdvertClose,
                true,
                0,
                object : AdvertHelper.ILoadAdvertCommonListener {
                    override fun onError(
                        model: Int,
                        codeId: String,
                        code: Int,
                        msg: String
                    ) {
                        // Drops the KS error details and runs the fallback instead.
                        block()
                    }

                    override fun onShow(model: Int) {
                        listener.onShow(model)
                    }

                    override fun onSuccess(model: Int, height: Int, view: View?) {
                        listener.onSuccess(model, height, view)
                    }

                    override fun onClose(model: Int) {
                        listener.onClose(model)
                    }

                },
                -1,
                "unknow error"
            )
        }

        /**
         * Runs the CSJ chain from the last code id only, with reset true and so a fresh timer and
         * cleared flags. Every callback is forwarded unchanged, errors included. With three ids
         * only index 2 is tried; on failure index 3 is out of range and the error names the last
         * id. An empty list gives idx -1, which returns with no callback.
         */
        private fun itemCoverLoadAdvertByCsj(
            bean: AdvertInfoBean,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef
        ) {
            loadAdvertByCoverCsj(
                bean,
                isLoadTimeout,
                isLoadAdvertError,
                loadAdvertDispose,
                type,
                activity,
                margin,
                isAdvertShow,
                isLoadAdvertSuccess,
                isAdvertClose,
                true,
                bean.code_ids.csj.size - 1,
                object : AdvertHelper.ILoadAdvertCommonListener {
                    override fun onError(
                        model: Int,
                        codeId: String,
                        code: Int,
                        msg: String
                    ) {
                        // Errors are forwarded unchanged, so this single-attempt chain tries
                        // nothing more after it.
                        listener.onError(model, codeId, code, msg)
                    }

                    override fun onShow(model: Int) {
                        listener.onShow(model)
                    }

                    override fun onSuccess(model: Int, height: Int, view: View?) {
                        listener.onSuccess(model, height, view)
                    }

                    override fun onClose(model: Int) {
                        listener.onClose(model)
                    }

                },
                -1,
                "unknow error"
            )
        }

        /**
         * GDT version of itemCoverLoadAdvertByCsj. It tries only the last GDT id with a fresh
         * timer and forwards every callback unchanged.
         */
        private fun itemCoverLoadAdvertByGdt(
            bean: AdvertInfoBean,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            adContainer: ViewGroup?,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef
        ) {
            // The start index is the last position in code_ids.gdt. An empty list gives -1 and the
            // chain returns silently.
            loadAdvertByCoverGdt(
                bean,
                isLoadTimeout,
                isLoadAdvertError,
                loadAdvertDispose,
                type,
                activity,
                margin,
                adContainer,
                isAdvertShow,
                isLoadAdvertSuccess,
                isAdvertClose,
                true,
                bean.code_ids.gdt.size - 1,
                object : AdvertHelper.ILoadAdvertCommonListener {
                    override fun onError(
                        model: Int,
                        codeId: String,
                        code: Int,
                        msg: String
                    ) {
                        listener.onError(model, codeId, code, msg)
                    }

                    override fun onShow(model: Int) {
                        listener.onShow(model)
                    }

                    override fun onSuccess(model: Int, height: Int, view: View?) {
                        listener.onSuccess(model, height, view)
                    }

                    override fun onClose(model: Int) {
                        listener.onClose(model)
                    }

                },
                -1,
                "unknow error"
            )
        }

        /**
         * KS version of itemCoverLoadAdvertByCsj. It tries only the last KS id with a fresh timer
         * and forwards every callback unchanged.
         */
        private fun itemCoverLoadAdvertByKs(
            bean: AdvertInfoBean,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef
        ) {
            // The start index is the last position in code_ids.ks. An empty list gives -1 and the
            // chain returns silently.
            loadAdvertByCoverKs(
                bean,
                isLoadTimeout,
                isLoadAdvertError,
                loadAdvertDispose,
                type,
                activity,
                margin,
                isAdvertShow,
                isLoadAdvertSuccess,
                isAdvertClose,
                true,
                bean.code_ids.ks.size - 1,
                object : AdvertHelper.ILoadAdvertCommonListener {
                    override fun onError(
                        model: Int,
                        codeId: String,
                        code: Int,
                        msg: String
                    ) {
                        listener.onError(model, codeId, code, msg)
                    }

                    override fun onShow(model: Int) {
                        listener.onShow(model)
                    }

                    override fun onSuccess(model: Int, height: Int, view: View?) {
                        listener.onSuccess(model, height, view)
                    }

                    override fun onClose(model: Int) {
                        listener.onClose(model)
                    }

                },
                -1,
                "unknow error"
            )
        }

        /**
         * 位置循环
         */
        fun loadAdvertByCoverItemWhileCover(
            bean: AdvertInfoBean,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            adContainer: ViewGroup?,
            coverType: Int
        ) {
            // 1穿山甲 2广点通 3快手
            when (coverType) {
                // Public entry that runs a single-attempt chain on the last code id of the network
                // coverType names, using the caller's flags, disposable and listener. Any value
                // outside 1 to 3 does nothing and calls no listener.
                1 -> {
                    itemCoverLoadAdvertByCsj(
                        bean,
                        listener,
                        isLoadTimeout,
                        isLoadAdvertError,
                        loadAdvertDispose,
                        type,
                        activity,
                        margin,
                        isAdvertShow,
                        isLoadAdvertSuccess,
                        isAdvertClose
                    )
                }

                2 -> {
                    itemCoverLoadAdvertByGdt(
                        bean,
                        listener,
                        isLoadTimeout,
                        isLoadAdvertError,
                        loadAdvertDispose,
                        type,
                        activity,
                        margin,
                        adContainer,
                        isAdvertShow,
                        isLoadAdvertSuccess,
                        isAdvertClose
                    )
                }

                3 -> {
                    itemCoverLoadAdvertByKs(
                        bean,
                        listener,
                        isLoadTimeout,
                        isLoadAdvertError,
                        loadAdvertDispose,
                        type,
                        activity,
                        margin,
                        isAdvertShow,
                        isLoadAdvertSuccess,
                        isAdvertClose
                    )
                }
            }
        }

        /**
         * 位置循环
         */
        fun loadAdvertByCoverItemWhileCoverStr(
            bean: AdvertInfoBean,
            listener: AdvertHelper.ILoadAdvertCommonListener,
            isLoadTimeout: Ref.BooleanRef,
            isLoadAdvertError: Ref.BooleanRef,
            loadAdvertDispose: Ref.ObjectRef<Disposable>,
            type: Int,
            activity: Activity,
            margin: Float,
            isAdvertShow: Ref.BooleanRef,
            isLoadAdvertSuccess: Ref.BooleanRef,
            isAdvertClose: Ref.BooleanRef,
            adContainer: ViewGroup?,
            coverStr: String
        ) {
            // Same as loadAdvertByCoverItemWhileCover but keyed by a token, accepting a name or
            // its number. An unknown token does nothing.
            when (coverStr) {
                "csj", "1" -> {
                    itemCoverLoadAdvertByCsj(
                        bean,
                        listener,
                        isLoadTimeout,
                        isLoadAdvertError,
                        loadAdvertDispose,
                        type,
                        activity,
                        margin,
                        isAdvertShow,
                        isLoadAdvertSuccess,
                        isAdvertClose
                    )
                }

                "gdt", "2" -> {
                    itemCoverLoadAdvertByGdt(
                        bean,
                        listener,
                        isLoadTimeout,
                        isLoadAdvertError,
                        loadAdvertDispose,
                        type,
                        activity,
                        margin,
                        adContainer,
                        isAdvertShow,
                        isLoadAdvertSuccess,
                        isAdvertClose
                    )
                }

                "ks", "3" -> {
                    itemCoverLoadAdvertByKs(
                        bean,
                        listener,
                        isLoadTimeout,
                        isLoadAdvertError,
                        loadAdvertDispose,
                        type,
                        activity,
                        margin,
                        isAdvertShow,
                        isLoadAdvertSuccess,
                        isAdvertClose
                    )
                }
            }
        }

        /**
         * Loads a banner (type 2) through loadAdvertByCover with coverCount 0, so a circle_cover
         * list always uses its first entry. The result is placed in adContainer, and show and
         * error callbacks are ignored.
         */
        @JvmStatic
        fun loadAdvertByCoverBanner(
            activity: Activity,
            advertInfo: AdvertInfoBean,
            adContainer: ViewGroup?,
            margin: Float
        ) {
            // Records the container's current first child before loading. A success replaces that
            // view; a failure leaves it in place.
            val adView = Ref.ObjectRef<View>()
            if (adContainer != null) {
                if (adContainer.childCount > 0) {
                    adView.element = adContainer.getChildAt(0)
                }
            }
            loadAdvertByCover(
                activity,
                2,
                advertInfo,
                0,
                adContainer,
                margin,
                object : AdvertHelper.ILoadAdvertCommonListener {
                    override fun onShow(type: Int) {
                    }

                    override fun onSuccess(type: Int, height: Int, view: View?) {
                        // Without a container a success is dropped. A null view still removes the
                        // old child but adds nothing, and the container is made visible either
                        // way.
                        if (adContainer == null) {
                            return
                        }
                        // 移除之前的广告视图，放入新加载的
                        adView.element?.let { adContainer.removeView(it) }
                        if (view != null) {
                            adContainer.addView(view)
                        }
                        ViewHelper.setVisibility(true, adContainer)
                    }

                    // Errors leave the container exactly as it was, including any earlier advert.
                    override fun onError(type: Int, codeId: String, code: Int, msg: String) {
                    }

                    // A close removes every child of the container and hides it through
                    // clearAdvert.
                    override fun onClose(type: Int) {
                        if (adContainer != null) {
                            clearAdvert(adContainer)
                        }
                    }
                }
            )
        }

        /**
         * Same container handling as loadAdvertByCoverBanner, but requests a feed advert (type 3).
         */
        @JvmStatic
        fun loadAdvertByCoverXxl(
            activity: Activity,
            advertInfo: AdvertInfoBean,
            adContainer: ViewGroup?,
            margin: Float
        ) {
            val adView = Ref.ObjectRef<View>()
            if (adContainer != null) {
                if (adContainer.childCount > 0) {
                    adView.element = adContainer.getChildAt(0)
                }
            }
            loadAdvertByCover(
                activity,
                3,
                advertInfo,
                0,
                adContainer,
                margin,
                object : AdvertHelper.ILoadAdvertCommonListener {
                    override fun onShow(type: Int) {
                    }

                    // Replaces the first child recorded before loading with the new view, then
                    // makes the container visible.
                    override fun onSuccess(type: Int, height: Int, view: View?) {
                        if (adContainer == null) {
                            return
                        }
                        // 移除之前的广告视图，放入新加载的
                        adView.element?.let { adContainer.removeView(it) }
                        if (view != null) {
                            adContainer.addView(view)
                        }
                        ViewHelper.setVisibility(true, adContainer)
                    }

                    override fun onError(type: Int, codeId: String, code: Int, msg: String) {
                    }

                    // A closed feed advert empties and hides the whole container.
                    override fun onClose(type: Int) {
                        if (adContainer != null) {
                            clearAdvert(adContainer)
                        }
                    }
                }
            )
        }

        /**
         * Requests an insert-screen advert (type 5) with no container, margin 0 and coverCount 0,
         * and hands every callback to the caller's listener.
         */
        @JvmStatic
        fun loadAdvertByCoverInsertScreen(
            activity: Activity,
            advertInfo: AdvertInfoBean,
            listener: AdvertHelper.ILoadAdvertCommonListener
        ) {
            loadAdvertByCover(
                activity,
                5,
                advertInfo,
                0,
                null,
                0f,
                listener
            )
        }

        /**
         * Same request as the overload above, but with a listener that ignores every callback, so
         * the caller never learns the outcome.
         */
        @JvmStatic
        fun loadAdvertByCoverInsertScreen(activity: Activity, advertInfo: AdvertInfoBean) {
            loadAdvertByCover(
                activity,
                5,
                advertInfo,
                0,
                null,
                0f,
                object : AdvertHelper.ILoadAdvertCommonListener {
                    override fun onShow(type: Int) {
                    }

                    override fun onSuccess(type: Int, height: Int, view: View?) {
                    }

                    override fun onError(type: Int, codeId: String, code: Int, msg: String) {
                    }

                    override fun onClose(type: Int) {
                    }
                }
            )
        }

        /**
         * Requests a reward advert (type 4) with no container, margin 0 and coverCount 0. The
         * reward success comes through the caller's listener.
         */
        @JvmStatic
        fun loadAdvertByCoverReward(
            activity: Activity,
            advertInfo: AdvertInfoBean,
            listener: AdvertHelper.ILoadAdvertCommonListener
        ) {
            loadAdvertByCover(
                activity,
                4,
                advertInfo,
                0,
                null,
                0f,
                listener
            )
        }

        /**
         * Same reward request, with every callback ignored. A reward that arrives is not passed on
         * to anyone.
         */
        @JvmStatic
        fun loadAdvertByCoverReward(activity: Activity, advertInfo: AdvertInfoBean) {
            loadAdvertByCover(
                activity,
                4,
                advertInfo,
                0,
                null,
                0f,
                object : AdvertHelper.ILoadAdvertCommonListener {
                    override fun onShow(type: Int) {
                    }

                    override fun onSuccess(type: Int, height: Int, view: View?) {
                    }

                    override fun onError(type: Int, codeId: String, code: Int, msg: String) {
                    }

                    override fun onClose(type: Int) {
                    }
                }
            )
        }

        /**
         * Builds a three-key map (type for the network, advert_type for the kind, code_id for the
         * id) and sends it as a load_advert event through UMengHelper.onUMEvent.
         */
        @JvmStatic
        fun onUMLoadAdvertEvent(
            context: Context,
            type: String,
            advertType: String,
            codeId: String
        ) {
            val params = HashMap<String, Any>()
            params["type"] = type
            params["advert_type"] = advertType
            params["code_id"] = codeId
            UMengHelper.onUMEvent(
                context,
                "load_advert",
                params
            )
        }

        /**
         * 清除广告内容
         */
        @JvmStatic
        fun clearAdvert(advertContainer: ViewGroup) {
            // Removes every child, not just the advert view, then hides the container.
            advertContainer.removeAllViews()
            ViewHelper.setVisibility(
                false,
                advertContainer
            )
        }

        @JvmStatic
        fun clearAdvert(vararg advertContainers: ViewGroup) {
            advertContainers.forEach {
                clearAdvert(it)
            }
        }
    }

}

/*
 * Forwards render callbacks of one feed-style ad to AdvertCoverHelper, sharing the caller's Ref
 * flags and dispose holder so every handler sees the same state. Show, fail, success and dislike
 * each become one helper call. The advert info, idx, type, activity and margin are used only on
 * failure, and success always reports a height of zero instead of a measured one.
 */
package com.selberen.library_business.helper

import android.app.Activity
import android.view.View
import com.selberen.library_business.bean.advert.AdvertInfoBean
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * csj 渲染回调,渲染成功时高度传 0
 */
class CsjXxlRenderListener(
    val isAdvertShow: Ref.BooleanRef,
    val listener: AdvertHelper.ILoadAdvertCommonListener,
    val isLoadTimeout: Ref.BooleanRef,
    val idx: Int,
    val isLoadAdvertError: Ref.BooleanRef,
    val isLoadAdvertSuccess: Ref.BooleanRef,
    val loadAdvertDispose: Ref.ObjectRef<Disposable>,
    val isAdvertClose: Ref.BooleanRef,

    val advertInfo: AdvertInfoBean,
    val type: Int,
    val activity: Activity,
    val margin: Float,
): AdvertHelper.IAdvertRenderListener {
    /**
     * Showing passes on just isAdvertShow and the listener; timeout, error and success flags are
     * not involved here.
     */
    override fun onAdShow(view: View, adType: Int) {
        AdvertCoverHelper.loadAdvertByCoverCsjOnShow(isAdvertShow, listener)
    }

    /**
     * Clicks change no flag here.
     */
    override fun onAdClicked(view: View, adType: Int) {

    }

    /**
     * On render failure, idx, the error code and the message go to the shared error handler along
     * with the same Ref flags.
     */
    override fun onRenderFail(view: View, msg: String, code: Int) {
        AdvertCoverHelper.loadAdvertByCoverCsjOnError(
            isLoadTimeout, idx, listener, advertInfo, isLoadAdvertError, loadAdvertDispose,
            type, activity, margin, isAdvertShow, isLoadAdvertSuccess, isAdvertClose,
            code, msg)
    }

    /**
     * This always reports a height of 0, unlike CsjBannerRenderListener, which passes its adHeight. The
     * width and height from the render callback are ignored.
     */
    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        // The rendered view goes to the success handler with the timeout, error and success flags
        // and the dispose holder.
        AdvertCoverHelper.loadAdvertByCoverCsjOnSuccess(isLoadTimeout, isLoadAdvertError, isLoadAdvertSuccess,
            loadAdvertDispose, listener, 0, view)
    }

    /**
     * Every dislike selection is handled as closing the ad, regardless of position or enforce.
     */
    override fun onDislikeReasonSelected(position: Int, value: String?, enforce: Boolean) {
        // Only isLoadTimeout, isAdvertClose, the dispose holder and the listener reach the close
        // handler.
        AdvertCoverHelper.loadAdvertByCoverCsjOnClose(isLoadTimeout, isAdvertClose, loadAdvertDispose, listener)
    }
}

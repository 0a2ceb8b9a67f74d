/*
 * Drives a banner ad container from ad callbacks. A success shows the container, and for type 1 it
 * also swaps the container's children for the ad view. A failure shows the fallback view from the
 * shared Ref, but only to non-VIP users; otherwise it hides the container. A close hides and
 * empties it. The caller can set the Ref's element after building the listener.
 */
package com.selberen.library_business.helper

import android.view.View
import android.view.ViewGroup
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.helper.ViewHelper
import kotlin.jvm.internal.Ref

/**
 * 自定义广告回调监听器
 *
 */
class AdvertCoverBannerListener(
    private val adContainer: ViewGroup?,
    private val child: Ref.ObjectRef<View>
) : AdvertHelper.ILoadAdvertCommonListener {

    override fun onSuccess(type: Int, height: Int, view: View?) {
        ViewHelper.setVisibility(true, adContainer)
        // For any other type the container is only made visible, and whatever children it already
        // holds stay in place.
        if (type == 1) {
            adContainer?.removeAllViews()
            adContainer?.addView(view)
        }
    }

    /**
     * 自定义广告加载失败
     */
    override fun onError(type: Int, codeId: String, code: Int, msg: String) {
        adContainer?.let { viewContainer ->
            if (child.element != null && !UserInfoManager.isVip()) {
                ViewHelper.setVisibility(true, viewContainer)
                viewContainer.removeAllViews()
                viewContainer.addView(child.element)
            } else {
                ViewHelper.setVisibility(false, viewContainer)
                viewContainer.removeAllViews()
            }
        }
    }

    override fun onShow(type: Int) {
    }

    override fun onClose(type: Int) {
        ViewHelper.setVisibility(false, adContainer)
        adContainer?.removeAllViews()
    }
}

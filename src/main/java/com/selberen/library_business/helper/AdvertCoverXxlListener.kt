/*
 * Drives a feed ad container from ad callbacks. Unlike the banner listener, every successful load
 * replaces the container's children with the ad view, whatever its type. A close hides and empties
 * the container.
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
class AdvertCoverXxlListener(
    private val adContainer: ViewGroup?,
    private val child: Ref.ObjectRef<View>
) : AdvertHelper.ILoadAdvertCommonListener {

    override fun onSuccess(type: Int, height: Int, view: View?) {
        ViewHelper.setVisibility(true, adContainer)
        adContainer?.removeAllViews()
        adContainer?.addView(view)
    }

    override fun onError(type: Int, codeId: String, code: Int, msg: String) {
        // With a null container this does nothing. Otherwise the fallback view from the shared Ref
        // is shown only when it has been set and the user is not VIP. In every other case the
        // container is hidden and emptied.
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

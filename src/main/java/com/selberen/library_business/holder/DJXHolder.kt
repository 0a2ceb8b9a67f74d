/*
 * Wraps the DJX short-drama SDK. init configures the SDK, start reports whether start-up
 * succeeded, and the two load methods build widgets for the drama feed and the drama home page.
 * Both widgets use the common unlock-ad mode with FREE_SET and an unlock listener built from
 * LOCK_SET. Callbacks pass through the Default listener wrappers, so callers may pass null
 * listeners.
 */
package com.selberen.library_business.holder

import android.app.Application
import android.util.Log
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode

object DJXHolder {

    private const val TAG = "DJXHolder"

    /**
     * 锁集
     */
    const val LOCK_SET = 2

    /**
     * 免费集
     */
    const val FREE_SET = 5

    fun init(application: Application) {
        doInitTask(application)
    }

    private fun doInitTask(application: Application) {
        // Teenager mode is always reported as off, and the SDK is initialised with the named
        // settings file and this config.
        val config = DJXSdkConfig.Builder()
            .build()
        config.privacyController = object : IDJXPrivacyController() {
            //是否开启青少年模式
            override fun isTeenagerMode(): Boolean {
                return false
            }
        }
        DJXSdk.init(application, "SDK_Setting_csj_dj.json", config)
    }

    fun start(callback: ((Boolean) -> Unit)?) {
        // The callback, when given, receives only the success flag; message and error are only
        // logged.
        DJXSdk.start { success, message, error ->
            Log.d(TAG, "doInitTask: $success, $message, $error")
            callback?.invoke(success)
        }
    }

    /**
     * The detail config gets the caller's ad listener directly, while the draw params get it
     * wrapped in DefaultAdListener; the drama and draw listeners are wrapped in the same way.
     */
    fun loadDramaDraw(
        dramaListener: IDJXDramaListener? = null,
        drawListener: IDJXDrawListener? = null,
        adListener: IDJXAdListener? = null,
    ): IDJXWidget {
        // 长剧的解锁相关配置
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON,
            FREE_SET,
            DefaultDramaUnlockListener(LOCK_SET, null)
        ).listener(DefaultDramaListener(dramaListener)).adListener(adListener)

        // Hides the close button and the channel name, then returns the created widget to the
        // caller as it is.
        val widget: IDJXWidget  = DJXSdk.factory().createDraw(
            DJXWidgetDrawParams
                .obtain()
                .adOffset(0)
                .drawContentType(1)
                .drawChannelType(1)
                .hideClose(true, null)
                // 底部的渠道频道名
                .hideChannelName(true)
                .detailConfig(config)
                .listener(DefaultDrawListener(drawListener))
                .adListener(DefaultAdListener(adListener))
        )
        return widget
    }

    /**
     * Uses the same unlock settings as the feed, hides the back button and routes item clicks to
     * listener through DefaultDramaHomeListener.
     */
    fun loadDramaHome(
        listener: IDJXDramaHomeListener?,
    ): IDJXWidget {
        // 短剧首页参数
        val params = DJXWidgetDramaHomeParams.obtain(
            DJXDramaDetailConfig.obtain(
                DJXDramaUnlockAdMode.MODE_COMMON,
                FREE_SET,
                DefaultDramaUnlockListener(LOCK_SET, null)
            )
        ).showBackBtn(false)
            .listener(DefaultDramaHomeListener(listener))
        return DJXSdk.factory().createDramaHome(params)
    }
}

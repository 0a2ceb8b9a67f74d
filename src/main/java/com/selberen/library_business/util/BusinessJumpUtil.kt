/*
 * Opens app screens by route path through ARouter or, for web pages, by an explicit intent to
 * WebViewActivity, passing arguments as extras. The legal-document entry first fetches the system
 * configuration on an IO thread and, back on the main thread, hands the chosen URL to
 * toWebViewActivity. Blank URLs are stopped there. Every other method builds one route with its
 * extras and navigates at once.
 */
package com.selberen.library_business.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.proxy.configuration.SystemConfigurationManager
import com.selberen.library_common.R
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_webview.ui.activity.WebViewActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BusinessJumpUtil {
    companion object {

        @JvmStatic
        fun toUserPrivacyActivity(
            context: Context,
            type: Int,
        ) {
            // The configuration is fetched on each call and supplies both document URLs. An error
            // goes to the empty handler, so nothing opens.
            SystemConfigurationManager.getSystemConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only type 1 opens the user agreement. Any other value, such as 0 or 2, opens
                    // the privacy policy. Both titles use the primary color.
                    if (type == 1) {
                        BusinessJumpUtil.toWebViewActivity(
                            context,
                            it.userProtocol,
                            "用户协议",
                            ColorUtil.getResourceColor(context, R.color.primary)
                        )
                    } else {
                        BusinessJumpUtil.toWebViewActivity(
                            context,
                            it.privacyPolicy,
                            "隐私政策",
                            ColorUtil.getResourceColor(context, R.color.primary)
                        )
                    }
                }, {})
        }

        @JvmStatic
        fun toLoginActivity(context: Context) {
            ARouter.getInstance()
                .build("/account/LoginActivity")
                .navigation()
        }

        @JvmStatic
        fun toSplashActivity(context: Context, notToMain: Boolean, coverCount: Int = 0) {
            ARouter.getInstance()
                .build("/splash/SplashActivity")
                .withBoolean("not_to_main", notToMain)
                .withInt("cover_count", coverCount)
                .navigation()
        }

        @JvmStatic
        fun toBindPhoneActivity(context: Context, isChange: Boolean) {
            ARouter.getInstance()
                .build("/account/BindPhoneActivity")
                .withBoolean("is_change", isChange)
                .navigation()
        }

        @JvmStatic
        fun toUserInfoActivity(context: Context) {
            ARouter.getInstance()
                .build("/account/UserInfoActivity")
                .navigation()
        }

        @JvmStatic
        fun toUnRegisterActivity(context: Context) {
            ARouter.getInstance()
                .build("/account/UnRegisterActivity")
                .navigation()
        }

        @JvmStatic
        fun toImageActivity(url: String) {
            ARouter.getInstance()
                .build("/home/ImageActivity")
                .withString("url", url)
                .navigation()
        }

        @JvmStatic
        fun toARouterActivity(path: String) {
            // Navigates to whatever path the caller gives, with no extras.
            ARouter.getInstance().build(path).navigation()
        }

        @JvmStatic
        fun toWebViewActivity(
            context: Context,
            url: String,
            title: String = "",
            titleColor: Int = Color.BLACK
        ) {
            // A blank URL, such as an empty or whitespace-only value from the configuration,
            // returns without starting anything.
            if (url.isBlank()) return
            // The receiving screen reads the keys url, title and title_color. When the caller
            // omits them, the title is empty and the color is black.
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
                putExtra("title_color", titleColor)
            })
        }

        @JvmStatic
        fun toTQAActivity(context: Context, url: String) {
            // Uses the same blank-URL guard as toWebViewActivity, but opens the page through a
            // route rather than an explicit intent.
            if (url.isBlank()) return
            ARouter.getInstance()
                .build("/tqa/TQAH5Activity")
                .withString("url", url)
                .navigation()
        }
    }
}

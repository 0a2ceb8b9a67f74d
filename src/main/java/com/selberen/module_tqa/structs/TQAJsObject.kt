/*
 * Bridges a web page to its hosting activity: the @JavascriptInterface methods are the calls that
 * script in the WebView can make, and most of them post their work to the main thread through
 * runOnMainThread. Results go back asynchronously. A query such as getLoginInfo returns nothing
 * and instead calls a global script function (loginInfoRet, screenInfoRet or checkWxInstalledRet),
 * so the page must define those functions before it calls. Payment requests go to the constructor
 * callbacks, header-bar calls restyle hbv, and the host reads the back-navigation flag through
 * canGoBack.
 */
package com.selberen.module_tqa.structs

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.google.gson.Gson
import com.selberen.library_business.bean.pay.WxPayBean
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.DeviceUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.StatusBarUtil

import android.content.Intent
import android.net.Uri

import org.json.JSONObject

class TQAJsObject(
    val activity: Activity,
    val webView: WebView,
    val hbv: HeaderBarView,
    val onInvokeWxPay: (wxPayBean: WxPayBean) -> Unit,
    val onInvokeAlipay: (orderInfo: String) -> Unit
) {

    /**
     * Starts as true, so back navigation counts as allowed until the page calls
     * setCanGoBack(false).
     */
    private var mCanGoBack = true
    /**
     * Creates a main-looper Handler on each call and posts the block to it. The block runs later,
     * in posting order, and the JavaScript caller returns at once with no result.
     */
    private fun runOnMainThread(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    @JavascriptInterface
    fun invokeWxPay(orderInfo: String) {
        // If Gson cannot parse the string, the exception is thrown inside the posted block and
        // only logged, and onInvokeWxPay is not called.
        runOnMainThread {
            try {
                val wxPayBean = Gson().fromJson(orderInfo, WxPayBean::class.java)
                onInvokeWxPay(wxPayBean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun invokeAlipayPay(orderInfo: String) {
        runOnMainThread {
            onInvokeAlipay(orderInfo)
        }
    }

    @JavascriptInterface
    fun setIsInHome(isInHome: Boolean) {

    }

    @JavascriptInterface
    fun checkWxInstalled() {
        runOnMainThread {
            // The boolean is written into the script text, which gives for example
            // checkWxInstalledRet(true). The result of the evaluation is ignored.
            webView.evaluateJavascript("javascript:checkWxInstalledRet(${WxHelper.checkWxInstalled()});") {}
        }
    }

    @JavascriptInterface
    fun getLoginInfo() {
        loginInfoRet()
    }

    private fun loginInfoRet() {
        runOnMainThread {
            JSONObject().apply {
                put("packageName", PackageUtil.getPackageName(activity))
                put("channel", PackageUtil.getUmengChannelName(activity))
                put("version", PackageUtil.getPackageVersionName(activity))

                put("isLogin", UserInfoManager.isLogin)
                put("isVip", UserInfoManager.isVip())
                put("token", UserInfoManager.loginToken)
                // Stays 0 when getUserInfo returns null, so the page receives userId 0 instead of
                // a missing key.
                var userId = 0
                UserInfoManager.getUserInfo()?.let {
                    userId = it.id
                }
                put("userId", userId)

                put("devicePlatform", "android")
                put("deviceSystem", Build.VERSION.RELEASE)
                put("deviceBrand", Build.BRAND)
                put("deviceModel", Build.MODEL)
                put("deviceId", DeviceUtil.getAndroidId(activity))
            }.also {
                val json = it.toString()
                // JSONObject.toString produces an object literal in the script, so loginInfoRet
                // receives an object and not a string.
                webView.evaluateJavascript("javascript:loginInfoRet($json);") {}
            }
        }
    }

    @JavascriptInterface
    fun openLink(uriStr: String) {
        runOnMainThread {
            try {
                // If no activity handles the view intent, startActivity throws; the exception is
                // only logged.
                val uri = Uri.parse(uriStr);
                val intent = Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun getScreenInfo() {
        screenInfoRet()
    }

    private fun screenInfoRet() {
        runOnMainThread {
            val obj = JSONObject()
            obj.put("screenWidth", ScreenUtil.getScreenWidth())
            obj.put("screenHeight", ScreenUtil.getScreenRealHeight())
            obj.put(
                "statusBarHeight",
                StatusBarUtil.getStatusBarHeight(activity)
            )
            obj.put("bottomBarHeight", StatusBarUtil.getBottomBarHeight())
            obj.put("density", ScreenUtil.getDensity())
            obj.put("densityDpi", ScreenUtil.getDensityDpi())

            val json = obj.toString()
            webView.evaluateJavascript("javascript:screenInfoRet($json);") {}
        }
    }

    @JavascriptInterface
    fun showHeaderBar(isShow: Boolean) {
        runOnMainThread {
            ViewHelper.setVisibility(isShow, hbv)
        }
    }

    @JavascriptInterface
    fun showHeaderBarBackIcon(isShow: Boolean) {
        runOnMainThread {
            hbv.showBackIcon(isShow)
        }
    }

    @JavascriptInterface
    fun setHeaderBarStyle(isDark: Boolean) {
        runOnMainThread {
            hbv.setStyle(isDark)
        }
    }

    @JavascriptInterface
    fun setHeaderBarBackGroundColor(color: String) {
        runOnMainThread {
            try {
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". Any other value
                // throws IllegalArgumentException, which is logged, and the background stays
                // unchanged.
                hbv.setBackgroundColor(Color.parseColor(color))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun setHeaderBarTitle(title: String) {
        runOnMainThread {
            hbv.setTitle(title)
        }
    }

    @JavascriptInterface
    fun setHeaderBarTitleSize(titleSize: Float) {
        runOnMainThread {
            // The number from the page is assigned to the title view's textSize without conversion
            // here.
            hbv.getTitleView().textSize = titleSize
        }
    }


    @JavascriptInterface
    fun setStatusBarStyle(isDark: Boolean) {
        runOnMainThread {
            StatusBarUtil.setStatusBarStyle(activity, isDark)
        }
    }

    fun canGoBack(): Boolean {
        return mCanGoBack
    }

    @JavascriptInterface
    fun setCanGoBack(canGoBack: Boolean) {
        // Unlike the other bridge methods, this one writes the flag on the calling thread instead
        // of posting it through runOnMainThread.
        mCanGoBack = canGoBack
    }

}

/*
 * An OkHttp interceptor, shared as one lazily created instance, that stamps every outgoing request
 * with app, channel and device headers plus the current login token. Package and channel values
 * are read on the first request and cached in fields. Device fields are read only after
 * setAccessDeviceEnabled(true) has been called; until then they go out as empty headers. The token
 * is taken from UserInfoManager on each request, and headers are logged with the token masked
 * before the request proceeds.
 */
package com.selberen.library_business.api

import android.os.Build
import android.util.Log

import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.LibraryCommon
import com.selberen.library_common.util.DeviceUtil
import com.selberen.library_common.util.PackageUtil

import okhttp3.Interceptor
import okhttp3.Response

class MyInterceptor private constructor() : Interceptor {

    // 单例实例
    companion object {
        /**
         * Volatile together with the second null check inside the lock means concurrent first
         * calls create only one instance.
         */
        @Volatile
        private var instance: MyInterceptor? = null

        // 公开的访问点
        fun getInstance(): MyInterceptor {
            if (instance == null) {
                synchronized(MyInterceptor::class.java) {
                    if (instance == null) {
                        instance = MyInterceptor()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * An empty value means not yet read; intercept tries to read it again on each request while it
     * stays empty.
     */
    private var versionName = ""
    private var channel = ""
    private var packageName = ""

    private var deviceId = ""
    private var deviceSystem = ""
    private var deviceBrand = ""
    private var deviceModel = ""

    /**
     * Gates reading of the device fields; switching it back off does not clear values that were
     * already cached.
     */
    private var accessDeviceEnabled = false //是否获取用户设备信息

    /**
     * This token is only sent when the channel is exactly "huawei" and the token is non-empty.
     */
    private var huaweiPushToken = "" //华为推送Token

    fun setAccessDeviceEnabled(enabled: Boolean) {
        accessDeviceEnabled = enabled
    }

    fun setHuaweiPushToken(token: String) {
        huaweiPushToken = token
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (versionName.isEmpty()) versionName = PackageUtil.getPackageVersionName(LibraryCommon.context)
        if (channel.isEmpty()) channel = PackageUtil.getUmengChannelName(LibraryCommon.context)
        if (packageName.isEmpty()) packageName = PackageUtil.getPackageName(LibraryCommon.context)
        if (deviceId.isEmpty() && accessDeviceEnabled) deviceId = DeviceUtil.getAndroidId(LibraryCommon.context)
        if (deviceSystem.isEmpty() && accessDeviceEnabled) deviceSystem = Build.VERSION.RELEASE
        if (deviceBrand.isEmpty() && accessDeviceEnabled) deviceBrand = Build.BRAND
        if (deviceModel.isEmpty() && accessDeviceEnabled) deviceModel = Build.MODEL
        //包名简写:com.aa.bb.debug -> aa_bb_debug
        val packageSuffix = if (packageName.isNotEmpty()) {
            packageName.replace("com.", "").replace(".", "_")
        } else ""
        val originRequest = chain.request()
        val requestBuilder = originRequest.newBuilder()
            .addHeader("content-type", "application/json")
            .addHeader("versionname", versionName)
            .addHeader("channel", channel)
            .addHeader("packagename", packageName)
            .addHeader("device-id", deviceId)
            .addHeader("device-platform", "android")
            .addHeader("device-system", deviceSystem)
            .addHeader("device-brand", deviceBrand)
            .addHeader("device-model", deviceModel)
            .addHeader("host-version", versionName)
            .addHeader("host-app-name", packageSuffix)

        //华为渠道则设置huawei-push-token
        if (channel == "huawei" && huaweiPushToken.isNotEmpty()) {
            requestBuilder.addHeader("huawei-push-token", huaweiPushToken)
        }

        // Drops any caller-supplied token so that the only token sent is UserInfoManager's; a
        // blank login token means no token header at all.
        if (originRequest.headers["token"] != null) requestBuilder.removeHeader("token")
        val tokenValue = UserInfoManager.loginToken
        if (tokenValue.isNotBlank()) {
            requestBuilder.addHeader("token", tokenValue)
        }
        val newRequest = requestBuilder.build()
        Log.d("请求URL", newRequest.url.toString())
        // Logs every header name with its value, except the token, whose value is replaced with
        // *** in any letter case.
        for ((first, second) in newRequest.headers) {
            // 不输出登录token的值
            val logValue = if (first.equals("token", ignoreCase = true)) "***" else second
            Log.d("请求Header", "$first: $logValue")
        }
        return chain.proceed(newRequest)
    }

}

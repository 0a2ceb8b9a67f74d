/*
 * Calls static methods of com.selberen.library_hms.HmsHelper through reflection, looking up the
 * class and methods by name at run time. Each entry point first checks that the app's Umeng
 * channel is huawei and that com.huawei.hwid is installed. The Kotlin lambdas are passed as
 * Function0 or Function1 objects, matching the parameter types in the lookup. Reflection failures,
 * such as a missing class or method, are caught.
 */
package com.selberen.library_business.helper

import android.app.Activity
import android.content.Context
import com.selberen.library_common.util.PackageUtil

class HmsReflectHelper {

    companion object {

        /**
         * 自动登录华为账号
         */
        @JvmStatic
        fun silentSignInByHwId(activity: Activity, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
            // On any other channel, or without the package, nothing runs and neither callback is
            // called.
            if (!checkHuaweiChannel(activity)) {
                return
            }
            try {
                val cls = Class.forName("com.selberen.library_hms.HmsHelper")
                val funcType = Class.forName("kotlin.jvm.functions.Function1")
                val method = cls.getMethod(
                    "silentSignInByHwId",
                    Activity::class.java,
                    funcType,
                    funcType,
                )
                // A null receiver works only if the target is a JVM static method, such as a
                // @JvmStatic companion function; otherwise invoke throws and the exception is
                // printed below.
                method.invoke(null, activity, onSuccess, onError)
            } catch (e: Exception) {
                // The exception is only printed and onError is not called, so in this case the
                // caller gets no result.
                e.printStackTrace()
            }
        }

        /**
         * 登出华为账号
         */
        @JvmStatic
        fun logout(context: Context, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
            if (!checkHuaweiChannel(context)) {
                return
            }
            try {
                val cls = Class.forName("com.selberen.library_hms.HmsHelper")
                val funcType = Class.forName("kotlin.jvm.functions.Function1")
                // The success callback takes no argument, so it is looked up as Function0, while
                // the error callback stays Function1.
                val successType = Class.forName("kotlin.jvm.functions.Function0")
                val method = cls.getMethod(
                    "logout",
                    Context::class.java,
                    successType,
                    funcType,
                )
                method.invoke(null, context, onSuccess, onError)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 初始化启用数据上报
         */
        @JvmStatic
        fun initAnalytics(context: Context) {
            if (!checkHuaweiChannel(context)) {
                return
            }
            try {
                val cls = Class.forName("com.selberen.library_hms.HmsHelper")
                val initMethod = cls.getMethod(
                    "initAnalytics",
                    Context::class.java
                )
                initMethod.invoke(null, context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 获取推送Token
         */
        @JvmStatic
        fun getPushToken(context: Context, appid: String, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
            if (!checkHuaweiChannel(context)) {
                // Unlike the other entry points, this one reports a failed channel check through
                // onError instead of returning silently.
                onError(Exception("NOT HUAWEI CHANNEL"))
                return
            }
            try {
                val cls = Class.forName("com.selberen.library_hms.HmsHelper")
                val funcType = Class.forName("kotlin.jvm.functions.Function1")
                val method = cls.getMethod("getPushToken", Context::class.java, String::class.java, funcType, funcType)
                method.invoke(null, context, appid, onSuccess, onError)
            } catch (e: Exception) {
                e.printStackTrace()
                // This also catches exceptions thrown inside HmsHelper, which invoke wraps in
                // InvocationTargetException, and passes them to onError.
                onError(e)
            }
        }

        /**
         * 判断是否为华为渠道包且已安装华为账号服务
         */
        @JvmStatic
        private fun checkHuaweiChannel(context: Context): Boolean {
            // Both conditions must hold; any other channel value, or a missing com.huawei.hwid
            // package, gives false.
            return PackageUtil.getUmengChannelName(context) == "huawei" && PackageUtil.checkAppHasInstalled(context, "com.huawei.hwid")
        }
    }

}

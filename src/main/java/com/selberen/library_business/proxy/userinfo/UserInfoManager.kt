/*
 * Keeps the login state and the current user's profile in static fields, mirrored into the "login"
 * SharedPreferences file. init() restores them from storage, saveLogin() and saveUserInfo() write
 * the token and the profile separately, and clearLogin() wipes both places. checkLogin() needs the
 * flag, token and profile together, and the sign-in, VIP and jump helpers build on it.
 */
package com.selberen.library_business.proxy.userinfo

import com.google.gson.Gson
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.LibraryCommon
import com.selberen.library_common.helper.SharedPreferenceHelper
import com.selberen.library_common.util.TimeUtil

/** 用户信息管理器 */
class UserInfoManager {
    companion object {
        /** 是否已经登录 */
        var isLogin: Boolean = false;

        /** 【登录凭证】 */
        var loginToken = ""

        /** 用户 Id */
        @JvmField
        var userId = 0

        /** The same user id, for callers that read it as getUserId(). */
        @JvmStatic
        fun getUserId(): Int = userId

        /** 用户信息 */
        @JvmField
        var userInfo: UserInfoBean.DataBean? = null

        /** The same user info, for callers that read it as getUserInfo(). */
        @JvmStatic
        fun getUserInfo(): UserInfoBean.DataBean? = userInfo

        const val LOGIN_FILE_NAME = "login"

        /** 初始化 */
        @JvmStatic
        fun init() {
            // 登录相关信息获取
            isLogin = SharedPreferenceHelper.getInt(LOGIN_FILE_NAME, "is_login") == 1
            loginToken = SharedPreferenceHelper.getString(LOGIN_FILE_NAME, "login_token")

            // A blank token ends restoration early with userInfo still null and userId 0, so
            // checkLogin() returns false even if the stored flag was 1.
            if (loginToken.isBlank()) {
                return
            }

            val userInfoStr = SharedPreferenceHelper.getString(LOGIN_FILE_NAME, "user_info")
            if (userInfoStr.isBlank())
                return

            // If the stored JSON cannot be parsed, or parses to null so that !! throws, memory and
            // storage are both cleared so no half-restored session is left.
            try {
                userInfo = Gson().fromJson(userInfoStr, UserInfoBean.DataBean::class.java)
                userId = userInfo!!.id
            } catch (e: Exception) {
                e.printStackTrace()
                clearLogin()
            }
        }

        /**
         * 保存登录
         * @param token 登录成功之后返回的令牌
         * @param _isLogin 是否已经登录
         */
        @JvmStatic
        fun saveLogin(token: String, _isLogin: Boolean) {
            // Stores only the token and the flag; checkLogin() also needs saveUserInfo() or a
            // restored profile before it returns true.
            loginToken = token
            isLogin = _isLogin
            SharedPreferenceHelper.setInt(LOGIN_FILE_NAME, "is_login", if (isLogin) 1 else 0)
            SharedPreferenceHelper.setString(LOGIN_FILE_NAME, "login_token", token)
        }

        /** 保存【用户信息】 */
        @JvmStatic
        fun saveUserInfo(userInfo: UserInfoBean.DataBean) {
            // userId follows the profile's id, and the JSON written here is what init() parses
            // back.
            userId = userInfo.id
            this.userInfo = userInfo
            val json = Gson().toJson(userInfo)
            SharedPreferenceHelper.setString(LOGIN_FILE_NAME, "user_info", json)
        }

        /** 退出登录，清空 【isLogin】 和 【userInfo】 */
        @JvmStatic
        fun clearLogin() {
            isLogin = false
            loginToken = ""
            userInfo = null
            userId = 0

            SharedPreferenceHelper.setInt(LOGIN_FILE_NAME, "is_login", 0)
            SharedPreferenceHelper.setString(LOGIN_FILE_NAME, "login_token", "")
            SharedPreferenceHelper.setString(LOGIN_FILE_NAME, "user_info", "")
        }

        /** 判断是否登录成功未失效，要求（isLogin == true，token 不能为空，userInfo 不能为空） */
        @JvmStatic
        fun checkLogin(): Boolean {
            return isLogin && loginToken.isNotBlank() && userInfo != null
        }

        /** 判断登录，不成功则跳转至登录页面，成功则直接返回 true */
        @JvmStatic
        fun checkJumpLogin(): Boolean {
            // apply returns the checkLogin() result unchanged and only adds the jump to the login
            // screen when that result is false.
            return checkLogin().apply {
                if (!this)
                    BusinessJumpUtil.toLoginActivity(LibraryCommon.getContext())
            }
        }

        /** 判断当天是否已经签到了 */
        @JvmStatic
        fun isTodaySignIn(): Boolean {
            if (!checkLogin())
                return false

            // checkLogin() has already required userInfo to be non-null. The parsed stamp is
            // integer-divided by 1000 before the comparison, so a parsed value of 999 becomes 0
            // and, like any result of 0 or below, counts as not signed in.
            val lastSignInTime = TimeUtil.dateString2Stamp(userInfo!!.lastSigninDate) / 1000
            if (lastSignInTime <= 0)
                return false

            return lastSignInTime >= TimeUtil.getTodayZeroTimeStamp()
        }

        /** 判断是否VIP */
        @JvmStatic
        fun isVip(): Boolean {
            if (!checkLogin())
                return false

            // Unlike the sign-in check, the VIP stamp is compared unscaled with
            // TimeUtil.getCurrentTime(); equal values count as expired.
            return TimeUtil.dateString2Stamp(userInfo!!.vipLastTime) > TimeUtil.getCurrentTime()
        }

        /** 获取VIP到期时间，未登录返回 0 */
        @JvmStatic
        fun getVipExpireTime(): Long = if (!checkLogin()) {
            0
        } else TimeUtil.dateString2Stamp(userInfo!!.vipLastTime)

    }
}

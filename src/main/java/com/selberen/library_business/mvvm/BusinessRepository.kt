/*
 * Wraps the app's network calls (user info, startup report, client IP update, system
 * configuration, almanac lookup, device-id login) and returns each RxJava Observable from
 * ApiManager unchanged, so callers subscribe and choose threads. Only getAlmanac builds a request
 * body. getSystemConfiguration goes through api_timeout15 while every other call uses api.
 */
package com.selberen.library_business.mvvm

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.almanac.AlmanacBean
import com.selberen.library_business.bean.configuration.SystemConfigurationBean
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseStringDataBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class BusinessRepository : BaseRepository() {

    //用户信息
    fun getUserInfo(): Observable<UserInfoBean> {
        return ApiManager.api.getUserInfo()
    }

    //app启动上报
    fun appStart(): Observable<BaseBean> {
        return ApiManager.api.appStart()
    }

    //更新ip
    fun updateClientIp(): Observable<BaseBean> {
        return ApiManager.api.updateClientIp()
    }

    //系统配置
    fun getSystemConfiguration(): Observable<SystemConfigurationBean> {
        return ApiManager.api_timeout15.getSystemConfiguration()
    }

    //万年历
    fun getAlmanac(ymd: String): Observable<AlmanacBean> {
        // The date string is sent as the JSON object {"ymd": ymd}; toRequestBody(null) encodes it
        // as UTF-8 and sets no media type on the body.
        val requestMap = JSONObject()
        requestMap.put(
            "ymd",
            ymd
        )
        return ApiManager.api.getAlmanac(
            requestMap.toString().toRequestBody(null)
        )
    }

    //游客登录
    fun loginByDeviceId(deviceId: String): Observable<BaseStringDataBean> {
        return ApiManager.api.loginByDeviceId(deviceId)
    }

}

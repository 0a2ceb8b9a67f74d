/*
 * Wraps account API calls for the user-info screen. It builds small JSON request bodies from plain
 * arguments. Nickname and avatar changes use the same modifyUserInfo endpoint, and each sends one
 * field plus the user id. getOssSign returns a Retrofit Call instead of an Observable, so the
 * caller must execute or enqueue it. loginByDeviceId goes through ApiManager, not
 * AccountApiManager.
 */
package com.selberen.module_account.ui.activity.userinfo

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.api.ApiManager
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseStringDataBean
import com.selberen.module_account.api.AccountApiManager
import com.selberen.module_account.bean.OssParamsBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

class UserInfoRepository : BaseRepository() {

    fun modifyUserNickName(nickName: String, userId: Int): Observable<BaseBean> {
        // For example, nickName "Tom" and userId 5 give the body {"userNick":"Tom","id":5}.
        // toRequestBody() is called with no media type, so the body has no content type.
        val jsonObject = JSONObject()
        jsonObject.put("userNick", nickName)
        jsonObject.put("id", userId)
        return AccountApiManager.api.modifyUserInfo(jsonObject.toString().toRequestBody())
    }

    fun modifyUserAvatar(avatar: String, userId: Int): Observable<BaseBean> {
        val jsonObject = JSONObject()
        jsonObject.put("avatar", avatar)
        jsonObject.put("id", userId)
        return AccountApiManager.api.modifyUserInfo(jsonObject.toString().toRequestBody())
    }

    fun getOssParams(): Observable<OssParamsBean> {
        return AccountApiManager.api.getOssParams()
    }

    /**
     * JSONObject.put declares JSONException, and this annotation passes that on to Java callers.
     */
    @Throws(JSONException::class)
    fun getOssSign(content: String): Call<BaseStringDataBean> {
        val jsonObject = JSONObject()
        jsonObject.put("content", content)
        return AccountApiManager.api.getOssSign(jsonObject.toString().toRequestBody())
    }

    /**
     * 设备id登录
     */
    fun loginByDeviceId(deviceId: String): Observable<BaseStringDataBean> {
        // The device id is passed straight to the API and is not wrapped in a JSON body.
        return ApiManager.api.loginByDeviceId(deviceId)
    }

}

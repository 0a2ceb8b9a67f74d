/*
 * Builds the network requests for the user-info screen and returns the API's Observable or Call as
 * is, leaving subscription or execution to the caller. Both profile edits share the modifyUserInfo
 * endpoint, each sending a JSON body with one changed field plus the user id.
 */
package com.selberen.module_mine.ui.activity.userinfo

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.api.ApiManager
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseStringDataBean
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.OssParamsBean

import io.reactivex.Observable

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

class UserInfoRepository : BaseRepository() {


    /**
     * Example: nickName "Tom" and userId 7 send {"userNick":"Tom","id":7}. Only these two fields
     * go in the body.
     */
    fun modifyUserNickName(nickName: String, userId: Int): Observable<BaseBean> {
        val json = JSONObject()
        json.put("userNick", nickName)
        json.put("id", userId)
        return MineApiManager.api.modifyUserInfo(json.toString().toRequestBody())
    }

    fun modifyUserAvatar(avatar: String, userId: Int): Observable<BaseBean> {
        val json = JSONObject()
        json.put("avatar", avatar)
        json.put("id", userId)
        return MineApiManager.api.modifyUserInfo(json.toString().toRequestBody())
    }

    fun getOssParams(): Observable<OssParamsBean> {
        return MineApiManager.api.getOssParams()
    }

    /**
     * This returns a Retrofit Call rather than an Observable, so the caller must run it with
     * execute or enqueue.
     */
    @Throws(JSONException::class)
    fun getOssSign(content: String): Call<BaseStringDataBean> {
        val json = JSONObject()
        json.put("content", content)
        return MineApiManager.api.getOssSign(json.toString().toRequestBody())
    }

    /**
     * This uses the shared ApiManager instead of MineApiManager and passes the device id directly,
     * not as a JSON body.
     */
    fun loginByDeviceId(deviceId: String): Observable<BaseStringDataBean> {
        return ApiManager.api.loginByDeviceId(deviceId)
    }

}

/*
 * Builds the network observables for account deletion. Phone and WeChat calls pass their strings
 * straight to the API, while the Huawei call wraps its code in a JSON request body.
 */
package com.selberen.module_account.ui.activity.unregister

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_account.api.AccountApiManager

import io.reactivex.Observable

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class UnRegisterRepository : BaseRepository() {

    fun sendUnRegisterVerify(phone: String): Observable<BaseBean> {
        return AccountApiManager.api.sendUnRegisterVerify(phone)
    }

    fun unregister(phone: String, code: String): Observable<BaseBean> {
        return AccountApiManager.api.unregister(phone, code)
    }

    fun unregisterByWx(code: String): Observable<BaseBean> {
        return AccountApiManager.api.unregisterByWx(code)
    }

    fun unregisterByHuawei(code: String): Observable<BaseBean> {
        // A code of abc, for example, becomes the body {"code":"abc"}. toRequestBody is called
        // without a media type.
        val json = JSONObject().apply {
            this.put("code", code)
        }
        val api = AccountApiManager.api
        val requestBody = json.toString().toRequestBody()
        return api.unregisterByHuawei(requestBody)
    }
}

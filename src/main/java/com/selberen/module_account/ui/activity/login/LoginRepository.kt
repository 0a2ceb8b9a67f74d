/*
 * Wraps the account API calls used by the login screen, returning each one as an RxJava Observable
 * that the view model chains and subscribes to. The phone, WeChat and Huawei sign-ins each return
 * a BaseStringDataBean whose string data the caller keeps as the login.
 */
package com.selberen.module_account.ui.activity.login

import com.selberen.library_business.mvvm.BusinessRepository
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseStringDataBean
import com.selberen.module_account.api.AccountApiManager
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class LoginRepository : BusinessRepository() {
    fun sendVerifyCode(phone: String): Observable<BaseBean> {
        return AccountApiManager.api.sendVerifyCode(phone)
    }

    fun login(phone: String, code: String): Observable<BaseStringDataBean> {
        return AccountApiManager.api.login(phone, code)
    }

    fun wxlogin(code: String): Observable<BaseStringDataBean> {
        return AccountApiManager.api.wxlogin(code)
    }

    fun huaweiLogin(code: String): Observable<BaseStringDataBean> {
        // Huawei login is the only call here that sends its code as a JSON body of the form
        // {"code": code} rather than passing it as a plain parameter.
        val jsonObject = JSONObject()
        jsonObject.put("code", code)
        return AccountApiManager.api.huaweiLogin(jsonObject.toString().toRequestBody())
    }
}

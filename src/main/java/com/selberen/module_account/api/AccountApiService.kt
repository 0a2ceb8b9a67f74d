/*
 * Declares the account HTTP endpoints: sending captchas, phone, WeChat and Huawei login, profile
 * and bound-phone changes, account cancellation, and OSS upload data. Most calls return RxJava
 * Observables, which send nothing until subscribed. getOssSign returns a Retrofit Call, which the
 * caller runs itself. Phone numbers and codes go into the URL path as @Path values, and Retrofit
 * URL-encodes them.
 */
package com.selberen.module_account.api

import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseStringDataBean
import com.selberen.module_account.bean.OssParamsBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountApiService {

    //向新手机号发送绑定验证码
    @POST("/api/getNewPhonenumberCaptcha/{phone}")
    fun sendBindPhoneVerifyCode(@Path("phone") phone: String): Observable<BaseBean>

    //向手机发送验证码
    @GET("api/getPhoneVerifyCodeYmy/{phone}")
    fun sendVerifyCode(@Path("phone") phone: String): Observable<BaseBean>

    //向手机发送注销账号验证码
    @GET("/api/token/getWriteOffPhoneCaptcha/{phone}")
    fun sendUnRegisterVerify(@Path("phone") phone: String): Observable<BaseBean>

    //手机号验证码登录
    @GET("/api/phoneLogin/{phone}/{code}")
    fun login(@Path("phone") phone: String, @Path("code") code: String): Observable<BaseStringDataBean>

    //华为账号登陆
    @POST("/api/getAccessTokenHuaWei")
    fun huaweiLogin(@Body requestBody: RequestBody): Observable<BaseStringDataBean>

    //更改用户信息
    @POST("/api/token/UpdateUserInfoByToken")
    fun modifyUserInfo(@Body requestBody: RequestBody): Observable<BaseBean>

    //微信授权登录
    @GET("/api/getAccessToken/{code}")
    fun wxlogin(@Path("code") code: String): Observable<BaseStringDataBean>

    //更换绑定手机号
    @POST("/api/token/changePhone/{phone}/{code}")
    fun changeBindPhone(@Path("phone") phone: String, @Path("code") code: String): Observable<BaseBean>

    //手机验证码注销账号
    @GET("/api/token/writeOffByPhone/{phone}/{code}")
    fun unregister(@Path("phone") phone: String, @Path("code") code: String): Observable<BaseBean>

    //微信授权注销账号
    @GET("/api/token/writeOffByWxLogin/{code}")
    fun unregisterByWx(@Path("code") code: String): Observable<BaseBean>

    //华为授权注销账号
    @POST("/api/token/writeOffByHuaweiLogin")
    fun unregisterByHuawei(@Body body: RequestBody): Observable<BaseBean>

    //获取oss签名相关内容
    @POST("/api/oss/getAuthorization")
    fun getOssSign(@Body body: RequestBody): Call<BaseStringDataBean>

    //获取oss参数
    @GET("/api/oss/getParameter")
    fun getOssParams(): Observable<OssParamsBean>

}

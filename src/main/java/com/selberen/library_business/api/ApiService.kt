/*
 * Declares the Retrofit endpoints the business library calls, each returning an RxJava Observable
 * of a response bean. Every path starts with "/", so Retrofit resolves it against the root of the
 * base URL's host rather than appending it to any path segment in that URL.
 */
package com.selberen.library_business.api

import com.selberen.library_business.bean.almanac.AlmanacBean
import com.selberen.library_business.bean.banner.BannerBean
import com.selberen.library_business.bean.configuration.SystemConfigurationBean
import com.selberen.library_business.bean.location.IpLocationBean
import com.selberen.library_business.bean.test.TestRecordBean
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseStringDataBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    @GET("/me.json")
    fun getIpLocation(): Observable<IpLocationBean>

    @GET("/api/startClient")
    fun appStart(): Observable<BaseBean>

    /**
     * The caller builds the request body itself; the interceptor separately adds a JSON
     * content-type header.
     */
    @POST("/api/getAlmanac")
    fun getAlmanac(
        @Body requestBody: RequestBody?
    ): Observable<AlmanacBean>

    /**
     * type is substituted into the path, so type 2 requests /api/getCarousel/2.
     */
    @GET("/api/getCarousel/{type}")
    fun getBanner(
        @Path("type") type: Int
    ): Observable<BannerBean>

    @GET("/api/token/getUserInfoByToken")
    fun getUserInfo(): Observable<UserInfoBean>

    @GET("/api/getSystemControl")
    fun getSystemConfiguration(): Observable<SystemConfigurationBean>

    @GET("/api/token/updateClientIp")
    fun updateClientIp(): Observable<BaseBean>

    @POST("/api/token/updateUserCustomData")
    fun updateUserCustomData(
        @Body requestBody: RequestBody?
    ): Observable<BaseBean>

    /**
     * deviceId is sent as a query parameter; Retrofit leaves out a query parameter whose value is
     * null.
     */
    @GET("/api/deviceLogin")
    fun loginByDeviceId(
        @Query("deviceId") deviceId: String?
    ): Observable<BaseStringDataBean>

    /**
     * version is substituted into the path, so "3" requests /api/token/getMbttRecording/3.
     */
    @GET("/api/token/getMbttRecording/{version}")
    fun getMbtiTestRecord(
        @Path("version") version: String?
    ): Observable<TestRecordBean>

}

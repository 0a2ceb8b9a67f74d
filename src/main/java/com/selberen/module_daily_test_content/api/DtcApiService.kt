/*
 * Declares the module's GET endpoints as Retrofit methods returning RxJava Observables, each query
 * argument sent as a URL parameter.
 */
package com.selberen.module_daily_test_content.api

import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_daily_test_content.bean.MryyListBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The leading slash in each path makes Retrofit resolve it from the host of the base URL, dropping
 * any path the base URL carries.
 */
interface DtcApiService {

    /**
     * 获取每日测评列表
     */
    @GET("/api/getEverydayTest")
    fun getDailyTestList(): Observable<DailyTestBean>

    /**
     * 获取每日一言
     */
    @GET("/api/getEverydaySentence")
    fun getMryy(@Query("day") day: String): Observable<MryyBean>

    /**
     * 获取每日一言列表
     */
    @GET("/api/getEverydaySentencePage")
    fun getMryyList(@Query("pageNo") pageNo: Int,@Query("pageSize") pageSize: Int): Observable<MryyListBean>

    /**
     * 每日一言点赞
     */
    @GET("/api/praiseEverydaySentence")
    fun praiseMryy(@Query("id") id: Int): Observable<BaseBean>
}

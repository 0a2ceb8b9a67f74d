/*
 * Declares the Retrofit endpoints for the memo module, each returning an RxJava Observable, so a
 * request is only sent once it is subscribed. Memo, agency and birthday lists each have get, add,
 * update and delete calls. The add calls return typed beans, while update and delete return only
 * BaseBean. The remaining calls cover the daily sentence and test, plus the wooden fish record,
 * counts, rank and medal lists.
 */
package com.selberen.module_memo.api

import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.bean.agency.AgencyAddBean
import com.selberen.module_memo.bean.agency.AgencyNetListBean
import com.selberen.module_memo.bean.birthday.BirthdayAddBean
import com.selberen.module_memo.bean.birthday.BirthdayNetListBean
import com.selberen.module_memo.bean.memo.MemoAddBean
import com.selberen.module_memo.bean.memo.MemoNetListBean
import com.selberen.module_memo.bean.wooden_fish.AddGongDeBean
import com.selberen.module_memo.bean.wooden_fish.QmyMedalBean
import com.selberen.module_memo.bean.wooden_fish.QmyRankBean
import com.selberen.module_memo.bean.wooden_fish.WoodenFishRecordBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MemoApiService {

    /**
     * Every path starts with a slash, so Retrofit resolves it against the host of
     * NetworkConfig.BASE_URL and drops any path part of that base URL. The day argument is sent as
     * a query parameter.
     */
    @GET("/api/getEverydaySentence")
    fun getMryy(@Query("day") day: String): Observable<MryyBean>

    /**
     * For example, praiseMryy(3) requests /api/praiseEverydaySentence?id=3.
     */
    @GET("/api/praiseEverydaySentence")
    fun praiseMryy(@Query("id") id: Int): Observable<BaseBean>

    @GET("/api/getEverydayTest")
    fun getDailyTestList(): Observable<DailyTestBean>


    /**
     * Body calls take a ready RequestBody, so the caller chooses both the serialization and the
     * media type.
     */
    @POST("/api/token/addMemorandum")
    fun addMemoByList(@Body body: RequestBody): Observable<MemoAddBean>

    @POST("/api/token/updateMemorandumList")
    fun updateMemoByList(@Body body: RequestBody): Observable<BaseBean>

    @POST("/api/token/deleteMemorandumList")
    fun deleteMemoByList(@Body body: RequestBody): Observable<BaseBean>

    @GET("/api/token/getMemorandumList")
    fun getMemoList(): Observable<MemoNetListBean>

    @GET("/api/token/getTobedoneList")
    fun getAgencyList(): Observable<AgencyNetListBean>

    @POST("/api/token/addTobedoneList")
    fun addAgencyByList(@Body body: RequestBody): Observable<AgencyAddBean>

    @POST("/api/token/updateTobedoneList")
    fun updateAgencyByList(@Body body: RequestBody): Observable<BaseBean>

    @POST("/api/token/deleteTobedoneist")
    fun deleteAgencyByList(@Body body: RequestBody): Observable<BaseBean>

    @GET("/api/token/getBirthdayList")
    fun getBirthdayList(): Observable<BirthdayNetListBean>

    @POST("/api/token/addBirthday")
    fun addBirthdayByList(@Body body: RequestBody): Observable<BirthdayAddBean>

    @POST("/api/token/updateBirthdayList")
    fun updateBirthdayByList(@Body body: RequestBody): Observable<BaseBean>

    @POST("/api/token/deleteBirthdayList")
    fun deleteBirthdayByList(@Body body: RequestBody): Observable<BaseBean>

    @POST("/api/token/getWoodenFish")
    fun getWoodenFishRecord(): Observable<WoodenFishRecordBean>

    /**
     * The quantity is placed into the path, so addGongDe(5) requests /api/token/addMeritsVirtues/5
     * with no body.
     */
    @GET("/api/token/addMeritsVirtues/{quantity}")
    fun addGongDe(@Path("quantity") quantity: Int): Observable<AddGongDeBean>

    @GET("/api/token/updateHighestHit/{quantity}")
    fun setMaxStrike(@Path("quantity") quantity: Int): Observable<BaseBean>

    @GET("/api/token/getRankingList")
    fun getQmyRankList(): Observable<QmyRankBean>

    @GET("/api/token/getMedalList")
    fun getMyQmyMedalList(): Observable<QmyMedalBean>
}

/*
 * Declares the Retrofit endpoints the home module calls, each returning an RxJava Observable that
 * emits the parsed response bean. Instances come from HomeApiManager, so every call goes to
 * NetworkConfig.BASE_URL through MyInterceptor. GET endpoints take their inputs as query
 * parameters or path segments. POST endpoints take a ready-made okhttp3 RequestBody, so callers
 * must build and encode that body themselves, since nothing here fixes its fields or content type.
 * The Observables are cold: no request is sent until a caller subscribes, and subscribing twice
 * sends it twice.
 */
package com.selberen.module_home.api

import com.selberen.library_business.bean.almanac.SolarTermsBean
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_business.bean.tools.HistoryTodayBean
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_business.bean.weather.AllWeatherInfoBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_home.bean.FestivalNetBean
import com.selberen.module_home.bean.HolidaysBean
import com.selberen.module_home.bean.JiriBean
import com.selberen.module_home.bean.JiriExplainBean
import com.selberen.module_home.bean.JiriYiJiItemBean
import com.selberen.module_home.bean.JiriYiJiTypeBean
import com.selberen.module_home.bean.NameScoringBean
import com.selberen.module_home.bean.WzzxCateBean
import com.selberen.module_home.bean.WzzxListBean
import com.selberen.module_home.bean.XiongJiBean
import com.selberen.module_home.bean.XzysBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeApiService {

    /**
     * 每日一测
     * */
    @GET("/api/getEverydayTest")
    fun getDailyTestList(): Observable<DailyTestBean>

    /**
     * 获取每日一言
     * */
    @GET("/api/getEverydaySentence")
    fun getMryy(@Query("day") day: String): Observable<MryyBean>

    /**
     * 每日一言 点赞
     * */
    @GET("/api/praiseEverydaySentence")
    fun praiseMryy(@Query("id") id: Int): Observable<BaseBean>

    /**
     * 通过车牌获取吉凶
     * */
    @POST("/api/getCarNoXJ")
    fun getCarXiongJi(
        @Body body: RequestBody,
    ): Observable<XiongJiBean>

    /**
     * 通过手机号获取吉凶
     * */
    @POST("/api/getMobileXJ")
    fun getPhoneXiongJi(
        @Body body: RequestBody,
    ): Observable<XiongJiBean>

    /**
     * 通过QQ号获取吉凶
     * */
    @POST("/api/getQqNoXJ")
    fun getQQXiongJi(
        @Body body: RequestBody,
    ): Observable<XiongJiBean>

    /**
     * 获取星座运势
     * */
    @POST("/api/getHoroscope")
    fun getXzys(
        @Body body: RequestBody,
    ): Observable<XzysBean>

    /**
     * 获取黄历关键字
     * */
    @POST("/api/getAlmanacKeyword")
    fun getJiri(
        @Body body: RequestBody,
    ): Observable<JiriBean>

    /**
     * 通过日期获取日期宜忌类型
     * */
    @GET("/api/getLuckydayType/{luckyday}")
    fun getJiriYiJiType(
        @Path("luckyday") luckyday: String,
    ): Observable<JiriYiJiTypeBean>

    /**
     * 通过日期获取吉日宜忌类型
     * */
    @GET("/api/getLuckydayTypeNew/{luckyday}")
    fun getJiriYiJiList(
        @Path("luckyday") luckyday: String,
    ): Observable<JiriYiJiTypeBean>

    /**
     * 名字打分
     * */
    @POST("/api/getNameGrade")
    fun scoringName(@Body body: RequestBody): Observable<NameScoringBean>

    /**
     * 通过日期宜忌类型id获取日期宜忌类型属性
     * */
    @GET("/api/getLuckydayTypeProperty/{LuckydayTypeId}/{isHot}")
    fun getJiriYiJiItems(
        @Path("LuckydayTypeId") luckydayTypeId: Int,
        @Path("isHot") isHot: Int
    ): Observable<JiriYiJiItemBean>

    /**
     * 获取吉日解释
     * */
    @POST("/api/getLuckdayExplain")
    fun getJiriExplain(@Body body: RequestBody): Observable<JiriExplainBean>

    /**
     * 文字资讯分类
     * */
    @GET("/api/token/getArticleType")
    fun getWzzxCate(): Observable<WzzxCateBean>

    /**
     * 文字资讯列表
     * */
    @GET("/api/token/getArticle")
    fun getWzzxListByType(@Query("type") type: Int): Observable<WzzxListBean>

    /**
     * 文字资讯列表
     * */
    @GET("/api/token/getArticle")
    fun getWzzxList(): Observable<WzzxListBean>

    /**
     * 文字资讯详情
     * */
    @GET("/api/token/getArticle")
    fun getWzzxDetail(@Query("type") type: Int, @Query("id") id: Int): Observable<WzzxListBean>

    /**
     * 获取历史上的今天
     * */
    @POST("/api/getHistoryToday")
    fun getHistoryToday(
        @Body body: RequestBody,
    ): Observable<HistoryTodayBean>

    /**
     * 获取二十四节气
     * */
    @GET("/api/getSolarTerms/{year}")
    fun getSolarTerms(@Path("year") year: Int): Observable<SolarTermsBean>

    /**
     * 获取天气预报
     * */
    @POST("/api/getWeatherSynthesize")
    fun getAllWeatherInfo(
        @Body body: RequestBody,
    ): Observable<AllWeatherInfoBean>

    /**
     * 获取放假安排
     * */
    @POST("/api/getVacation")
    fun getHolidaysByYear(
        @Body body: RequestBody,
    ): Observable<HolidaysBean>

    /**
     * 获取节日
     * */
    @POST("/api/getFestivals")
    fun getFestivalsByYear(
        @Body body: RequestBody,
    ): Observable<FestivalNetBean>
}

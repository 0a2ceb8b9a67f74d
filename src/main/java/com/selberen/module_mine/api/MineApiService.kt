/*
 * Declares the Retrofit endpoints this module calls. They cover almanac and solar-term data,
 * sign-in and daily tasks, custom anniversary data, poetry, zodiac and dream lookups, profile and
 * feedback, and freight and address queries. They also cover MBTI and physique tests, gold
 * recharge orders, and file upload with OSS parameters. Every path begins with a slash, so
 * Retrofit resolves it against the host of the base URL rather than any path the base URL carries.
 * @Path values are filled into the URL template, and RequestBody arguments are sent unchanged, so
 * their content type comes from how callers build them.
 */
package com.selberen.module_mine.api

import com.selberen.library_business.bean.almanac.JiXiongShiChenBean
import com.selberen.library_business.bean.almanac.SolarTermsBean
import com.selberen.library_business.bean.test.TestSpendBean
import com.selberen.library_business.bean.tools.HistoryTodayBean
import com.selberen.library_business.bean.user.UserCustomDataListBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.library_network.bean.BaseStringDataBean
import com.selberen.module_mine.bean.AddressBean
import com.selberen.module_mine.bean.CangTouShiBean
import com.selberen.module_mine.bean.CheckMbtiExchangeBean
import com.selberen.module_mine.bean.CreateRechargeOrderAlipayBean
import com.selberen.module_mine.bean.CreateRechargeOrderWxBean
import com.selberen.module_mine.bean.DailyTaskBean
import com.selberen.module_mine.bean.FreightBean
import com.selberen.module_mine.bean.GoldRechargeListBean
import com.selberen.module_mine.bean.HotJieMengBean
import com.selberen.module_mine.bean.JieQiDetailBean
import com.selberen.module_mine.bean.MbtiTestResultBean
import com.selberen.module_mine.bean.OssParamsBean
import com.selberen.module_mine.bean.QueryGoldRechargeOrderStateBean
import com.selberen.module_mine.bean.ShiChenYangShengBean
import com.selberen.module_mine.bean.SignDayNumberBean
import com.selberen.module_mine.bean.SignTaskBean
import com.selberen.module_mine.bean.SxysBean
import com.selberen.module_mine.bean.SxysListBean
import com.selberen.module_mine.bean.TestQuestionNetBean
import com.selberen.module_mine.bean.TestRecordBean
import com.selberen.module_mine.bean.UpLoadFileBean
import com.selberen.module_mine.bean.XzpdBean
import com.selberen.module_mine.bean.YszsBean
import com.selberen.module_mine.bean.YszsCateBean
import com.selberen.module_mine.bean.ZgjmBean
import com.selberen.module_mine.bean.ZwdsBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method except getOssSign returns an RxJava Observable, which through Retrofit's RxJava
 * adapter starts the HTTP request only when subscribed, and again on each new subscription.
 * getOssSign returns a Retrofit Call that the caller must execute or enqueue, and a Call can run
 * only once. uploadFile is multipart and sends each MultipartBody.Part in the list as its own
 * part. getUserCustomData2, getHotJjieMeng and getYszsCateList are POSTs that take no body
 * parameter. The string version parameters are URL-encoded when placed into their paths.
 */
interface MineApiService {

    /**
     * 查询黄历 诸事宜忌 十二时辰吉凶
     */
    @POST("/api/getGoodOccasion")
    fun getGoodOccasion(@Body requestBody: RequestBody): Observable<JiXiongShiChenBean>

    /**
     * 查询黄历 时辰养生
     */
    @GET("/api/getTimeHealth")
    fun getShiChenYangSheng(): Observable<ShiChenYangShengBean>

    /**
     * 查询黄历 节气
     */
    @GET("/api/getSolarTerms/{year}")
    fun getSolarTerms(@Path("year") year: Int): Observable<SolarTermsBean>

    /**
     * 查询黄历 节气详情
     */
    @GET("/api/getSolarTermsInfo/{jieqiid}/{year}")
    fun getJieQiDetail(@Path("jieqiid") jieqiid: Int, @Path("year") year: Int): Observable<JieQiDetailBean>

    /**
     * 文件上传
     */
    @Multipart
    @POST("/api/fileUpload")
    fun uploadFile(@Part parts: MutableList<MultipartBody.Part>): Observable<UpLoadFileBean>

    /**
     * 获取 OSS 签名
     */
    @POST("/api/oss/getAuthorization")
    fun getOssSign(@Body requestBody: RequestBody): Call<BaseStringDataBean>

    /**
     * 获取签到任务列表
     */
    @GET("/api/getSigninTask")
    fun getSignTask(): Observable<SignTaskBean>

    /**
     * 获取签到天数
     */
    @GET("/api/token/computeSigninNumber")
    fun getUserSignDay(): Observable<SignDayNumberBean>

    /**
     * 签到
     */
    @GET("/api/token/signin")
    fun sign(): Observable<BaseBean>

    /**
     * 重要日子（纪念日）计算 - 删除
     */
    @GET("/api/token/deleteUserCustomDataNew")
    fun delUserCustomData2(@Query("id") id: Int): Observable<BaseBean>

    /**
     * 重要日子（纪念日）计算 - 修改
     */
    @POST("/api/token/updateUserCustomDataNew")
    fun updateUserCustomData2(@Body requestBody: RequestBody): Observable<BaseBean>

    /**
     * 重要日子（纪念日）计算 - 获取所有
     */
    @POST("/api/token/getUserCustomData")
    fun getUserCustomData2(): Observable<UserCustomDataListBean>

    /**
     * 诗词 - 藏头诗
     */
    @POST("/api/getAcrosticPoetry")
    fun getCangTouShi(@Body requestBody: RequestBody): Observable<CangTouShiBean>

    /**
     * 查询所有属相信息
     */
    @POST("/api/getChineseZodiacSignAll")
    fun getAllSxys(@Body requestBody: RequestBody): Observable<SxysListBean>

    /**
     * 查询属相信息
     */
    @POST("/api/getChineseZodiacSign")
    fun getSxys(@Body requestBody: RequestBody): Observable<SxysBean>

    /**
     * 查询星座匹配
     */
    @POST("/api/getHoroscopeMatching")
    fun xzpd(@Body requestBody: RequestBody): Observable<XzpdBean>

    /**
     * 查询解梦关键词
     */
    @POST("/api/getOneiromancyKeyword")
    fun getHotJjieMeng(): Observable<HotJieMengBean>

    /**
     * 查询解梦
     */
    @POST("/api/getCrazyDream")
    fun getZgjm(@Body requestBody: RequestBody): Observable<ZgjmBean>

    /**
     * 修改个人资料
     */
    @POST("/api/token/UpdateUserInfoByToken")
    fun modifyUserInfo(@Body requestBody: RequestBody): Observable<BaseBean>

    /**
     * 查询地址库
     */
    @POST("/api/address3")
    fun getAddress(@Body requestBody: RequestBody): Observable<AddressBean>

    /**
     * 查询物流
     */
    @POST("/api/getInquireFreight")
    fun queryFreight(@Body requestBody: RequestBody): Observable<FreightBean>

    /**
     * 查询每日任务
     */
    @POST("/api/getEverydayTask")
    fun getDailyTask(@Body requestBody: RequestBody): Observable<DailyTaskBean>

    /**
     * 完成每日任务
     */
    @GET("/api/token/updateEverydayTask/{everydayTaskId}")
    fun completeTask(@Path("everydayTaskId") taskId: Int): Observable<BaseIntDataBean>

    /**
     * 提交反馈
     */
    @POST("/api/token/addFeedback")
    fun commitFeedback(@Body requestBody: RequestBody): Observable<BaseBean>

    /**
     * 查询健康知识类型
     */
    @POST("/api/getHealthKnowledgeType")
    fun getYszsCateList(): Observable<YszsCateBean>

    /**
     * 查询健康知识
     */
    @POST("/api/getHealthKnowledge")
    fun getHealthKnowledge(@Body requestBody: RequestBody): Observable<YszsBean>

    /**
     * 查询MBTT人格测试费用
     */
    @GET("/api/token/getMbttMoney/")
    fun getTestSpend(): Observable<TestSpendBean>

    /**
     * 更新MBTT人格测试记录
     */
    @POST("/api/token/updateMbttRecording")
    fun updateTestRecord(@Body requestBody: RequestBody): Observable<BaseIntDataBean>

    /**
     * 查询历史上的今天
     */
    @POST("/api/getHistoryToday")
    fun getHistoryToday(@Body requestBody: RequestBody): Observable<HistoryTodayBean>

    /**
     * 紫微斗数排盘
     */
    @POST("/api/getZiWeiDouShu")
    fun zwdsPaiPan(@Body requestBody: RequestBody): Observable<ZwdsBean>

    /**
     * 支付宝创建金币充值订单
     */
    @GET("/api/token/createAppGoldTopUpOrderAli/{id}")
    fun createGoldRechargeOrderAlipay(@Path("id") id: Int): Observable<CreateRechargeOrderAlipayBean>

    /**
     * 微信创建金币充值订单
     */
    @GET("/api/token/createAppGoldTopUpOrderWx/{id}")
    fun createGoldRechargeOrderWx(@Path("id") id: Int): Observable<CreateRechargeOrderWxBean>

    /**
     * 查询金币充值价格列表
     */
    @GET("/api/token/getGoldTopUpList")
    fun getGoldRechargePriceList(): Observable<GoldRechargeListBean>

    /**
     * 查询金币充值订单状态
     */
    @GET("/api/token/getGoldTopUpById{id}")
    fun queryGoldRechargeOrderState(@Path("id") id: Int): Observable<QueryGoldRechargeOrderStateBean>

    /**
     * 查询测试记录
     */
    @GET("/api/token/getMbttRecording/{version}")
    fun getMbtiTestRecord(@Path("version") version: String): Observable<TestRecordBean>

    /**
     * 获取MBTI测试题 - 28道
     */
    @GET("/api/getSimpleMbtt")
    fun getMbtiTestQuestionList28(): Observable<TestQuestionNetBean>

    /**
     * 获取MBTI测试题 - 93道
     */
    @GET("/api/getFullMbtt")
    fun getMbtiTestQuestionList93(): Observable<TestQuestionNetBean>

    /**
     * 根据版本号获取MBTI测试结果类型
     */
    @GET("/api/token/getSimpleMbttAnalysis/{version}")
    fun getMbtiTestResult(@Path("version") version: String): Observable<MbtiTestResultBean>

    /**
     * 查询MBTI测试兑换
     */
    @GET("/api/token/getTestExchange/")
    fun checkMbtiExchange(): Observable<CheckMbtiExchangeBean>

    /**
     * 兑换MBTI测试
     */
    @GET("/api/token/mbttExchange/{id}")
    fun exchangeMbtiTest(@Path("id") id: Int): Observable<BaseBean>

    /**
     * 获取自我体质测试题
     */
    @GET("/api/getPhysiqueTopic")
    fun getZytzTestQuestionList(): Observable<TestQuestionNetBean>

    /**
     * 获取oss参数
     */
    @GET("/api/oss/getParameter")
    fun getOssParams(): Observable<OssParamsBean>

}

package com.selberen.module_tqa.api

import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_business.bean.test.TestSpendBean
import com.selberen.library_business.bean.user.UserCustomDataListBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.module_tqa.bean.CheckMbtiExchangeBean
import com.selberen.module_tqa.bean.CreateTestOrderAlipayBean
import com.selberen.module_tqa.bean.CreateTestOrderWxBean
import com.selberen.module_tqa.bean.DailyTestResultBean
import com.selberen.module_tqa.bean.MbtiTestResultBean
import com.selberen.module_tqa.bean.QueryTestOrderStatusBean
import com.selberen.module_tqa.bean.Scl90ResultBean
import com.selberen.module_tqa.bean.TestQuestionNetBean
import com.selberen.module_tqa.bean.ZytzResultBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 心理测试，人格测试 Api接口
 */
interface TqaApiService {

    // region 综合测试

    /**
     * 获取每日一题
     */
    @GET("/api/getEverydayTest")
    fun getDailyTestList(): Observable<DailyTestBean>

    /**
     * 每日一题 - 根据版本号获取测试结果
     * @param version String 测试记录
     * @return Observable<DailyTestResultBean>
     */
    @GET("/api/token/getEverydayTestAnalysis")
    fun getDailyTestResultByVersion(
        @Query("version") version: String
    ): Observable<DailyTestResultBean>

    // endregion

    // region 性格测试

    /**
     * 获取MBTI测试题 - 28道
     * @return Observable<TestQuestionNetBean>
     */
    @GET("/api/getSimpleMbtt")
    fun getMbtiTestQuestionList28(): Observable<TestQuestionNetBean>

    /**
     * 获取MBTI测试题 - 93道
     * @return Observable<TestQuestionNetBean>
     */
    @GET("/api/getFullMbtt")
    fun getMbtiTestQuestionList93(): Observable<TestQuestionNetBean>

    /**
     * 提交 MBTI测试结果 - 根据版本号获取结果类型
     * @param version String 测试记录
     * @return Observable<MbtiTestResultBean>
     */
    @GET("/api/token/getSimpleMbttAnalysis/{version}")
    fun getMbtiTestResult(
        @Path("version") version: String
    ): Observable<MbtiTestResultBean>

    /**
     * 提交 MBTI测试结果 - 根据类型获取结果类型
     * @param type String 测试结果类型
     * @return Observable<MbtiTestResultBean>
     */
    @GET("/api/token/getMbttAnalysisType")
    fun getMbtiTestResultByType(
        @Query("type") type: String
    ): Observable<MbtiTestResultBean>

    /**
     * 获取MBTI测试 - 查询兑换
     * @return Observable<CheckMbtiExchangeBean>
     */
    @GET("/api/token/getTestExchange/")
    fun checkMbtiExchange(): Observable<CheckMbtiExchangeBean>

    /**
     * 获取MBTI测试 - 兑换性格测试
     * @return Observable<BaseBean>
     */
    @GET("/api/token/mbttExchange/{id}")
    fun exchangeMbtiTest(
        @Path("id") id: Int
    ): Observable<BaseBean>

    // endregion

    // region SCL90 心理测试

    /**
     * 根据版本号获取测试题
     * @return Observable<TestQuestionNetBean>
     */
    @GET("/api/getVersionTestTopic")
    fun getTestQuestionByVersion(
        @Query("version") version: String
    ): Observable<TestQuestionNetBean>

    /**
     * 获取SCL90测试结果
     * @return Observable<Scl90ResultBean>
     */
    @GET("/api/token/getScli90Analysis/")
    fun getScli90TestResult(): Observable<Scl90ResultBean>

    // endregion

    // region 自我体质测试

    /**
     * 获取自我体质测试题
     * @return Observable<TestQuestionNetBean>
     */
    @GET("/api/getPhysiqueTopic")
    fun getZytzTestQuestionList(): Observable<TestQuestionNetBean>

    /**
     * 获取自我体质测试结果
     * @return Observable<ZytzResultBean>
     */
    @GET("/api/token/getPhysiqueAnalysis/")
    fun getZytzTestResult(): Observable<ZytzResultBean>

    // endregion

    // region 兑换测试

    /**
     * 查询测试花费
     * @return Observable<TestSpendBean>
     */
    @GET("/api/token/getMbttMoney/")
    fun getTestSpend(): Observable<TestSpendBean>

    /**
     * 创建兑换测试订单支付宝支付
     * @param id Int
     * @return Observable<CreateTestOrderAlipayBean>
     */
    @GET("/api/token/createAppTestOrderAli")
    fun createTestPayOrderAlipay(
        @Query("id") id: Int,
        @Query("detainment") detainment: Boolean
    ): Observable<CreateTestOrderAlipayBean>

    /**
     * 创建兑换测试订单微信支付
     * @param id Int
     * @return Observable<CreateTestOrderWxBean>
     */
    @GET("/api/token/createAppTestOrderWx")
    fun createTestPayOrderWx(
        @Query("id") id: Int,
        @Query("detainment") detainment: Boolean
    ): Observable<CreateTestOrderWxBean>

    /**
     * 创建兑换测试订单支付宝支付 - 补差价
     * @param id Int
     * @return Observable<CreateTestOrderAlipayBean>
     */
    @GET("/api/token/repairAppTestOrderAli")
    fun createTestPaySecondOrderAlipay(
        @Query("id") id: Int
    ): Observable<CreateTestOrderAlipayBean>

    /**
     * 创建兑换测试订单微信支付 - 补差价
     * @param id Int
     * @return Observable<CreateTestOrderWxBean>
     */
    @GET("/api/token/repairAppTestOrderWx")
    fun createTestPaySecondOrderWx(
        @Query("id") id: Int
    ): Observable<CreateTestOrderWxBean>

    /**
     * 查询测试兑换订单状态
     * @param id Int
     * @return Observable<QueryTestOrderStatusBean>
     */
    @GET("/api/token/selectTestOrderStatus/{id}")
    fun queryTestOrderStatus(
        @Path("id") id: Int
    ): Observable<QueryTestOrderStatusBean>

    // endregion

    // region 个人测试相关

    /**
     * 获取用户自定义信息
     * @return Observable<UserCustomDataListBean>
     */
    @POST("/api/token/getUserCustomData")
    fun getUserCustomData2(): Observable<UserCustomDataListBean>

    /**
     * 更新用户自定义信息
     * @param body RequestBody
     * @return Observable<BaseBean>
     */
    @POST("/api/token/updateUserCustomDataNew")
    fun updateUserCustomData2(
        @Body body: RequestBody
    ): Observable<BaseBean>

    /**
     * 提交测试记录
     * @return Observable<BaseIntDataBean>
     */
    @POST("/api/token/updateMbttRecording")
    fun updateTestRecord(
        @Body body: RequestBody
    ): Observable<BaseIntDataBean>

    // endregion

}

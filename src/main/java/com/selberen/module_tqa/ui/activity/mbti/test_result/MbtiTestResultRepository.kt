/*
 * Wraps the MBTI result screen's network calls, each returning an RxJava Observable taken straight
 * from ApiManager or TqaApiManager. The write calls put their arguments into a JSONObject and send
 * its string form as an OkHttp request body. The class also overrides the pay-repository hooks,
 * choosing which order endpoint to call from the priceType entry in args.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_result

import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.user.UserCustomDataListBean
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.ui.activity.base_pay.BaseComposeCommonPayRepository
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.module_tqa.api.TqaApiManager
import com.selberen.module_tqa.bean.CheckMbtiExchangeBean
import com.selberen.module_tqa.bean.MbtiTestResultBean

import io.reactivex.Observable

import org.json.JSONObject

import okhttp3.RequestBody.Companion.toRequestBody

class MbtiTestResultRepository : BaseComposeCommonPayRepository() {

    fun getUserInfo(): Observable<UserInfoBean> {
        return ApiManager.api.getUserInfo()
    }

    fun updateUserCustomData2(type: Int, id: Int, conf: String): Observable<BaseBean> {
        // conf is put as a plain string value, so any JSON inside it is sent escaped rather than
        // nested.
        val dataJson = JSONObject().apply {
            put("type", type)
            put("id", id)
            put("conf", conf)
        }
        val requestBody = dataJson.toString()
            .toRequestBody()
        return TqaApiManager.api.updateUserCustomData2(requestBody)
    }

    fun getUserCustomData2(): Observable<UserCustomDataListBean> {
        return TqaApiManager.api.getUserCustomData2()
    }

    fun getMbtiTestResultByVersion(version: String): Observable<MbtiTestResultBean> {
        return TqaApiManager.api.getMbtiTestResult(version)
    }

    fun getMbtiTestResultByType(type: String): Observable<MbtiTestResultBean> {
        return TqaApiManager.api.getMbtiTestResultByType(type)
    }

    /**
     * 更新问卷结果
     */
    fun updateTestRecord(id: Int, topicRecord: String, version: String): Observable<BaseIntDataBean> {
        val jsonObject = JSONObject().apply {
            // An id of 0 is sent as an empty string and also sets isRestartTest to true; for
            // example, id 7 sends "7" with isRestartTest false.
            put("id", if (id == 0) "" else id.toString())
            put("topicRecord", topicRecord)
            put("version", version)
            put("isRestartTest", id == 0)
        }

        val requestBody = jsonObject
            .toString()
            .toRequestBody()
        return TqaApiManager.api.updateTestRecord(requestBody)
    }

    fun checkMbtiExchange(): Observable<CheckMbtiExchangeBean> {
        return TqaApiManager.api.checkMbtiExchange()
    }

    override fun <T : BaseBean> createPayOrderWx(productId: Int, args: HashMap<String, Any>?): Observable<T> {
        // With a null map the type falls back to "unpay". A non-null map must hold a String under
        // priceType, or the cast throws.
        val priceType = if (args != null) args["priceType"] as String else "unpay"
        // "second" uses the separate second-order endpoint. "first" and every other value both
        // call createTestPayOrderWx and differ only in the Boolean flag, which is true for
        // "first".
        return when (priceType) {
            "second" -> TqaApiManager.api.createTestPaySecondOrderWx(productId) as Observable<T>
            "first" -> TqaApiManager.api.createTestPayOrderWx(productId, true) as Observable<T>
            else -> TqaApiManager.api.createTestPayOrderWx(productId, false) as Observable<T>
        }
    }

    override fun <T : BaseBean> createPayOrderAlipay(productId: Int, args: HashMap<String, Any>?): Observable<T> {
        // Uses the same priceType mapping as createPayOrderWx, applied to the Alipay endpoints.
        val priceType = if (args != null) args["priceType"] as String else "unpay"
        return when (priceType) {
            "second" -> TqaApiManager.api.createTestPaySecondOrderAlipay(productId) as Observable<T>
            "first" -> TqaApiManager.api.createTestPayOrderAlipay(productId, true) as Observable<T>
            else -> TqaApiManager.api.createTestPayOrderAlipay(productId, false) as Observable<T>
        }
    }

    /**
     * The cast is unchecked, so T must match what queryTestOrderStatus actually emits.
     */
    override fun <T : BaseBean> queryPayOrderState(orderId: Int): Observable<T> {
        return TqaApiManager.api.queryTestOrderStatus(orderId) as Observable<T>
    }
}

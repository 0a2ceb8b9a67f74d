/*
 * Supplies the result page's network calls as RxJava Observables, each forwarding to ApiManager or
 * TqaApiManager. Most methods pass straight through; the two update methods first build a JSON
 * object and send its string form as the request body.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_result

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.user.UserCustomDataListBean
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.module_tqa.api.TqaApiManager
import com.selberen.module_tqa.bean.CheckMbtiExchangeBean
import com.selberen.module_tqa.bean.ZytzResultBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 体质测试结果页 Repository
 */
class ZytzTestResultRepository : BaseRepository() {

    fun getUserInfo(): Observable<UserInfoBean> =
        ApiManager.api.getUserInfo()

    fun checkMbtiExchange(): Observable<CheckMbtiExchangeBean> =
        TqaApiManager.api.checkMbtiExchange()

    fun getZytzTestResult(): Observable<ZytzResultBean> =
        TqaApiManager.api.getZytzTestResult()

    fun exchangeTest(id: Int): Observable<BaseBean> =
        TqaApiManager.api.exchangeMbtiTest(id)

    /**
     * Serializes type, id and conf into one JSON object; for example (1, 7, "x") is sent with type
     * 1, id 7 and conf "x".
     */
    fun updateUserCustomData2(type: Int, id: Int, conf: String): Observable<BaseBean> {
        val jsonObject = JSONObject()
            .put("type", type)
            .put("id", id)
            .put("conf", conf)
        return TqaApiManager.api.updateUserCustomData2(jsonObject.toString().toRequestBody())
    }

    fun getUserCustomData2(): Observable<UserCustomDataListBean> =
        TqaApiManager.api.getUserCustomData2()

    /**
     * An id of 0 is sent as an empty id string with isRestartTest true; an id of 12 is sent as
     * "12" with isRestartTest false.
     */
    fun updateTestRecord(id: Int, topicRecord: String, version: String): Observable<BaseIntDataBean> {
        val jsonObject = JSONObject()
            .put("id", if (id == 0) "" else id.toString())
            .put("topicRecord", topicRecord)
            .put("version", version)
            .put("isRestartTest", id == 0)
        // toRequestBody is called without a media type, so the body carries no Content-Type of its
        // own.
        return TqaApiManager.api.updateTestRecord(jsonObject.toString().toRequestBody())
    }
}

/*
 * Gathers the network calls for the test question screen: question lists, records, results,
 * exchange checks, user info and custom data. Most of these go to TqaApiManager, while getUserInfo
 * and getTestRecord go to the shared ApiManager. Each method only builds its Observable and
 * returns it, without subscribing.
 */
package com.selberen.module_tqa.ui.activity.test_question

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_business.bean.test.TestRecordBean
import com.selberen.library_business.bean.user.UserCustomDataListBean
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.module_tqa.api.TqaApiManager
import com.selberen.module_tqa.bean.CheckMbtiExchangeBean
import com.selberen.module_tqa.bean.DailyTestResultBean
import com.selberen.module_tqa.bean.MbtiTestResultBean
import com.selberen.module_tqa.bean.TestQuestionNetBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class TestQuestionRepository : BaseRepository() {
    /**
     * Builds a JSON body with id, topicRecord and version. An id of 0 is sent as an empty string
     * and any other id as its decimal text, so 0 gives "id":"" and 42 gives "id":"42".
     */
    fun updateTestRecord(id: Int, topicRecord: String, version: String): Observable<BaseIntDataBean> {
        val json = JSONObject()
        json.put("id", if (id == 0) "" else id.toString())
        json.put("topicRecord", topicRecord)
        json.put("version", version)

        // toRequestBody is called without a media type, so the body is the UTF-8 bytes of the JSON
        // text with no content type attached.
        return TqaApiManager.api.updateTestRecord(json.toString().toRequestBody())
    }

    fun getMbtiTestResult(version: String): Observable<MbtiTestResultBean> =
        TqaApiManager.api.getMbtiTestResult(version)

    fun getMbtiTestQuestionList28(): Observable<TestQuestionNetBean> = TqaApiManager.api.getMbtiTestQuestionList28()

    fun getMbtiTestQuestionList93(): Observable<TestQuestionNetBean> = TqaApiManager.api.getMbtiTestQuestionList93()

    fun getZytzTestQuestionList(): Observable<TestQuestionNetBean> = TqaApiManager.api.getZytzTestQuestionList()

    fun exchangeMbtiTest(id: Int): Observable<BaseBean> = TqaApiManager.api.exchangeMbtiTest(id)

    fun getUserInfo(): Observable<UserInfoBean> = ApiManager.api.getUserInfo()

    fun checkMbtiExchange(): Observable<CheckMbtiExchangeBean> = TqaApiManager.api.checkMbtiExchange()

    /**
     * Despite its general name, this method reads the MBTI test record endpoint for the given
     * version.
     */
    fun getTestRecord(version: String): Observable<TestRecordBean> = ApiManager.api.getMbtiTestRecord(version)

    fun getTestQuestionByVersion(version: String): Observable<TestQuestionNetBean> {
        return TqaApiManager.api.getTestQuestionByVersion(version)
    }

    fun getDailyTestResultByVersion(version: String): Observable<DailyTestResultBean> {
        return TqaApiManager.api.getDailyTestResultByVersion(version)
    }

    fun getUserCustomData2(): Observable<UserCustomDataListBean> {
        return TqaApiManager.api.getUserCustomData2()
    }

    fun getDailyTestList(): Observable<DailyTestBean> = TqaApiManager.api.getDailyTestList()
}

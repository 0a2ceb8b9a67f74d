/*
 * Builds the network calls for the test screens and returns each one as an RxJava Observable
 * without subscribing to it. Most calls go through MineApiManager, but the user info call uses
 * ApiManager. Only updateTestRecord builds a request body; the other calls pass their argument, or
 * nothing, straight to the API.
 */
package com.selberen.module_mine.ui.activity.test_question

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.CheckMbtiExchangeBean
import com.selberen.module_mine.bean.MbtiTestResultBean
import com.selberen.module_mine.bean.TestQuestionNetBean

import io.reactivex.Observable

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class TestQuestionRepository: BaseRepository() {

    //用户MBTI、我的体质、MBTI兑换——测试结果
    fun updateTestRecord(id:Int,topicRecord:String,version:String): Observable<BaseIntDataBean> {
        val json = JSONObject().apply {
            // An id of 0 is sent as an empty string and any other id as its decimal text, so 0
            // becomes "" and 15 becomes "15".
            put("id",if (id == 0) "" else id.toString())
            put("topicRecord",topicRecord)
            put("version",version)
        }
        // The JSON object is turned into a string and sent as the request body, and no media type
        // is passed to toRequestBody.
        return MineApiManager.api.updateTestRecord(json.toString()
            .toRequestBody())
    }

    //基于版本，职业性格类测试结果类型
    fun getMbtiTestResult(version: String): Observable<MbtiTestResultBean> {
        return MineApiManager.api.getMbtiTestResult(version)
    }

    //MBTI测试题目列表
    fun getMbtiTestQuestionList28(): Observable<TestQuestionNetBean> {
        return MineApiManager.api.getMbtiTestQuestionList28()
    }

    //MBTI测试题目列表
    fun getMbtiTestQuestionList93(): Observable<TestQuestionNetBean> {
        return MineApiManager.api.getMbtiTestQuestionList93()
    }

    //我的体质测试答题
    fun getZytzTestQuestionList(): Observable<TestQuestionNetBean> {
        return MineApiManager.api.getZytzTestQuestionList()
    }

    //MBTI兑换——记录
    fun exchangeMbtiTest(id:Int): Observable<BaseBean> {
        return MineApiManager.api.exchangeMbtiTest(id)
    }

    //获取用户个人信息
    fun getUserInfo(): Observable<UserInfoBean> {
        return ApiManager.api.getUserInfo()
    }

    //MBTI兑换——次数查询
    fun checkMbtiExchange(): Observable<CheckMbtiExchangeBean> {
        return MineApiManager.api.checkMbtiExchange()
    }
}

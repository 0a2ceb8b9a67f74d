/*
 * Builds the network calls behind the SCL-90 result screen. Two calls are plain reads of the
 * result and of the user's custom data entries. The other two are writes that put their arguments
 * into a JSON object and send it as the request body. Each method returns the API Observable as it
 * is, so subscribing, threading and error handling stay with the caller.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.user.UserCustomDataListBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.module_tqa.api.TqaApiManager
import com.selberen.module_tqa.bean.Scl90ResultBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class Scl90TestResultRepository : BaseRepository() {

    fun getScli90TestResult(): Observable<Scl90ResultBean> = TqaApiManager.api.getScli90TestResult()

    fun getUserCustomData2(): Observable<UserCustomDataListBean> = TqaApiManager.api.getUserCustomData2()

    fun updateUserCustomData2(type: Int, id: Int, conf: String): Observable<BaseBean> {
        // The type, id and conf values travel as JSON fields of the body. The conf value is always
        // sent as a string, so the view model passes "0" and "false" as text.
        val requestJson =
            JSONObject().apply {
                put("type", type)
                put("id", id)
                put("conf", conf)
            }.toString().toRequestBody()
        return TqaApiManager.api.updateUserCustomData2(requestJson)
    }

    //更新测试记录
    fun updateTestRecord(
        id: Int,
        topicRecord: String,
        version: String
    ): Observable<BaseIntDataBean> {
        val updateJson = JSONObject().apply {
            // An id of 0 means there is no stored record. In that case the id goes out as an empty
            // string and isRestartTest is true; for example, id 42 sends "42" with isRestartTest
            // false.
            put("id",if (id == 0) "" else id.toString())
            put("topicRecord", topicRecord)
            put("version", version)
            put("isRestartTest",id == 0)
        }
        return TqaApiManager.api.updateTestRecord(updateJson.toString().toRequestBody())
    }


}

/*
 * Wraps the mine module's API calls for feedback, sign-in tasks, the consecutive sign-in count,
 * signing in and completing tasks. Each method returns the RxJava Observable from
 * MineApiManager.api unchanged and leaves subscription and threading to the caller. Only
 * commitFeedback prepares its input before the call.
 */
package com.selberen.module_mine.ui.fragment.mine

import com.selberen.library_business.mvvm.BusinessRepository
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.SignDayNumberBean
import com.selberen.module_mine.bean.SignTaskBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MineRepository : BusinessRepository() {

    fun commitFeedback(content: String): Observable<BaseBean> {
        // The body is a JSON object with the single key feedback, e.g. {"feedback":"hello"}.
        // toRequestBody() is called without a media type, so it attaches no content type.
        val body = JSONObject().apply {
            put("feedback", content)
        }
        return MineApiManager.api.commitFeedback(
            body.toString().toRequestBody()
        )
    }

    fun getSignTask(): Observable<SignTaskBean> {
        return MineApiManager.api.getSignTask()
    }

    fun getUserSignDay(): Observable<SignDayNumberBean> {
        return MineApiManager.api.getUserSignDay()
    }

    fun sign(): Observable<BaseBean> {
        return MineApiManager.api.sign()
    }

    fun completeTask(taskId: Int): Observable<BaseIntDataBean> {
        return MineApiManager.api.completeTask(taskId)
    }

}

/*
 * Passes the daily task and sign-in requests straight to MineApiManager.api. Each method returns
 * the API's Observable without adding threading or error handling, so the caller must subscribe
 * and pick schedulers. Only getDailyTask builds its own request body; the others forward their
 * argument or take none.
 */
package com.selberen.module_mine.ui.activity.daily_task

import com.selberen.library_business.mvvm.BusinessRepository
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseIntDataBean
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.DailyTaskBean
import com.selberen.module_mine.bean.SignDayNumberBean
import com.selberen.module_mine.bean.SignTaskBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class DailyTaskRepository : BusinessRepository() {

    /**
     * 获取任务数据
     */
    fun getDailyTask(): Observable<DailyTaskBean> {
        // The body is a JSON object that carries a token only when logged in; when logged out, an
        // empty object is still sent, so the task list is requested either way.
        return MineApiManager.api.getDailyTask(JSONObject().apply {
            if (UserInfoManager.checkLogin()) {
                put("token", UserInfoManager.loginToken)
            }
        }.toString().toRequestBody())
    }

    /**
     * 完成任务
     */
    fun completeTask(taskId: Int): Observable<BaseIntDataBean> {
        // The id is forwarded unchanged; the value comes from whatever the view model passes in.
        return MineApiManager.api.completeTask(taskId)
    }

    /**
     * 获取签到天数
     */
    fun getUserSignDay(): Observable<SignDayNumberBean> {
        return MineApiManager.api.getUserSignDay()
    }

    /**
     * 获取签到任务列表
     */
    fun getSignTask(): Observable<SignTaskBean> {
        return MineApiManager.api.getSignTask()
    }

    /**
     * 签到
     */
    fun sign(): Observable<BaseBean> {
        return MineApiManager.api.sign()
    }

}

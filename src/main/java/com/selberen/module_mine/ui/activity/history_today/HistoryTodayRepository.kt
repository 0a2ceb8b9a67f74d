/*
 * Builds a JSON body holding the given date and a fixed needContent of 1, and returns the
 * Observable from MineApiManager.api.getHistoryToday without subscribing to it.
 */
package com.selberen.module_mine.ui.activity.history_today

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.tools.HistoryTodayBean
import com.selberen.module_mine.api.MineApiManager
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HistoryTodayRepository : BaseRepository() {
    fun getHistoryToday(date: String): Observable<HistoryTodayBean> {
        val jsonObject = JSONObject()
        jsonObject.put("date", date)
        jsonObject.put("needContent", 1)
        // No media type is passed, so OkHttp gives this body no Content-Type of its own.
        val body = jsonObject.toString()
            .toRequestBody()

        return MineApiManager.api.getHistoryToday(body)
    }
}

/*
 * Builds a JSON request body from xz and date and passes it to HomeApiManager.api.getXzys,
 * returning the Observable unsubscribed.
 */
package com.selberen.module_home.ui.activity.xzys_detail

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_home.api.HomeApiManager
import com.selberen.module_home.bean.XzysBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HomeXzysDetailRepository : BaseRepository() {

    fun getXzys(xz: String, date: String): Observable<XzysBean> {

        val requestJson = JSONObject()
        requestJson.put("star", xz)
        requestJson.put("date", date)
        // All four need flags are 1; the view model reads the response's tomorrow, week, month and
        // year fields alongside day.
        requestJson.put("needTomorrow", 1)
        requestJson.put("needWeek", 1)
        requestJson.put("needMonth", 1)
        requestJson.put("needYear", 1)

        val requestJsonStr = requestJson.toString()

        val requestBody = requestJsonStr.toRequestBody()
        return HomeApiManager.api.getXzys(requestBody)
    }
}

/*
 * Fetches the two data sets used by the 时辰养生 view model from MineApiManager.api, each returned as
 * an RxJava Observable for the caller to chain.
 */
package com.selberen.module_mine.ui.activity.scys

import com.selberen.library_business.bean.almanac.JiXiongShiChenBean
import com.selberen.library_business.mvvm.BusinessRepository
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.ShiChenYangShengBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ShiChenYangShengRepository : BusinessRepository() {

    fun getShiChenYangSheng(): Observable<ShiChenYangShengBean> {
        return MineApiManager.api.getShiChenYangSheng()
    }

    /**
     * 十二时辰吉凶，请求体只有 "ymd" 一项
     */
    fun getGoodOccasion(ymd: String): Observable<JiXiongShiChenBean> {
        // The JSON object is turned into its text and then into an OkHttp request body with no
        // media type.
        return MineApiManager.api.getGoodOccasion(JSONObject().apply {
            put("ymd", ymd)
        }.toString().toRequestBody())
    }
}

/*
 * Wraps two remote calls. Each one puts its arguments into a JSON object, turns that object's
 * string form into a request body and returns the API observable without subscribing to it.
 */
package com.selberen.module_home.ui.activity.yiji_detail

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_home.api.HomeApiManager
import com.selberen.module_home.bean.JiriBean
import com.selberen.module_home.bean.JiriExplainBean

import io.reactivex.Observable

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class YiJiDetailRepository:BaseRepository() {
    fun getJiri(pageNo: Int,
                pageSize: Int,
                ymdStart: String,
                ymdEnd: String,
                keywordYi: String,
                keywordJi: String):Observable<JiriBean>{
        val params = JSONObject()
        params.put("pageNo", pageNo)
        params.put("pageSize", pageSize)
        // Results are always requested in ascending order with an empty sort key; only the paging,
        // the date range and keywordYi/keywordJi change from call to call.
        params.put("isAsc", true)
        params.put("sortBy", "")
        params.put("ymdStart", ymdStart)
        params.put("ymdEnd", ymdEnd)
        params.put("keywordYi", keywordYi)
        params.put("keywordJi", keywordJi)
        return HomeApiManager.api.getJiri(params.toString().toRequestBody())
    }

    /**
     * Looks up the explanation for a single keyword, sent as luckdayKeyword.
     */
    fun getJiriExplain(key:String):Observable<JiriExplainBean>{
        val params = JSONObject()
        params.put("luckdayKeyword", key)
        return HomeApiManager.api.getJiriExplain(params.toString().toRequestBody())
    }
}

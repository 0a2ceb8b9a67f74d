/*
 * Provides the search screen's data: remote knowledge results for a keyword, and the search
 * history stored locally.
 */
package com.selberen.module_mine.ui.activity.yszs_search

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.proxy.database.YszsSearchHistoryDaoManager
import com.selberen.library_database.bean.YszsSearchHistoryDBBean
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.YszsBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class YszsSearchRepository : BaseRepository() {

    fun getYszsList(key: String): Observable<YszsBean> {
        // The keyword goes in a JSON body with a single "key" field. An empty key is sent too, and
        // the view model treats that request as a request for recommendations.
        val jsonObject = JSONObject()
        jsonObject.put("key", key)
        return MineApiManager.api.getHealthKnowledge(
            jsonObject.toString().toRequestBody()
        )
    }

    fun getSearchHistory(): Observable<List<YszsSearchHistoryDBBean>> {
        // Observable.just reads the history at the moment this method runs, not when it is
        // subscribed to, so the list is a snapshot taken at call time.
        return Observable.just(YszsSearchHistoryDaoManager.getSearchHistoryList())
    }
}

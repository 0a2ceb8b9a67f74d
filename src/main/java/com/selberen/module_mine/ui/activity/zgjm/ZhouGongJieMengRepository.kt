/*
 * Builds the two dream-lookup requests: a keyword search sent as a JSON body and a hot-keyword
 * fetch with no parameters. Each returns MineApiManager.api's Observable for the caller to
 * subscribe to.
 */
package com.selberen.module_mine.ui.activity.zgjm

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.HotJieMengBean
import com.selberen.module_mine.bean.ZgjmBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ZhouGongJieMengRepository: BaseRepository() {
    fun getZgjm(key: String): Observable<ZgjmBean> {
        // The keyword goes under the key keyWords, e.g. {"keyWords":"snake"}.
        val params = JSONObject()
        params.put("keyWords", key)
        return MineApiManager.api.getZgjm(
            params.toString().toRequestBody()
        )
    }

    fun getHotJjieMeng(): Observable<HotJieMengBean> {
        return MineApiManager.api.getHotJjieMeng()
    }
}

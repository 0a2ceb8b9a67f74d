/*
 * Builds a JSON body holding tid, key and page, posts it through getHealthKnowledge, and returns
 * the Observable for the caller to subscribe to.
 */
package com.selberen.module_mine.ui.fragment.yszs_child

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.YszsBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class YszsChildRepository  : BaseRepository()  {
    fun getYszsList(tid: Int,key: String,page : Int)  : Observable<YszsBean> {
        val jsObject = JSONObject()
        jsObject.put("tid", tid)
        jsObject.put("key", key)
        jsObject.put("page", page)

        return MineApiManager.api.getHealthKnowledge(
            jsObject.toString()
                .toRequestBody()
        )
    }
}

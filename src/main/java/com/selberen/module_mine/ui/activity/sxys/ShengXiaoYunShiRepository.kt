/*
 * Builds an empty JSON object, serialises it as the request body and passes it to MineApiManager's
 * getAllSxys call, returning that Observable for the caller to subscribe to.
 */
package com.selberen.module_mine.ui.activity.sxys

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.SxysListBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ShengXiaoYunShiRepository : BaseRepository() {

    fun getAllSxys(): Observable<SxysListBean> {
        val jsonObject = JSONObject()
        return MineApiManager.api.getAllSxys(jsonObject.toString().toRequestBody())
    }

}

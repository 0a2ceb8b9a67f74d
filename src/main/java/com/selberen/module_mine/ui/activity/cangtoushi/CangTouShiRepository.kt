/*
 * Builds the request for one CangTouShi lookup: the four parameters go into a JSON object, and its
 * string form becomes the request body handed to MineApiManager.api.
 */
package com.selberen.module_mine.ui.activity.cangtoushi

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.CangTouShiBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CangTouShiRepository : BaseRepository() {

    fun getCangTouShi(
        yayun: Int, ticai: Int, type: Int, key: String
    ): Observable<CangTouShiBean> {
        // Field names differ from the parameter names: yayun is sent as yayuntype and ticai as
        // num.
        val jsonObject = JSONObject()
        jsonObject.put("yayuntype", yayun)
        jsonObject.put("num", ticai)
        jsonObject.put("type", type)
        jsonObject.put("key", key)
        return MineApiManager.api.getCangTouShi(jsonObject.toString().toRequestBody())
    }
}

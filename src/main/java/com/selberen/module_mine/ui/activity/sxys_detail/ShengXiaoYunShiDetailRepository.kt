/*
 * Puts the sx, needTomorrow and needMonth values into one JSON object and passes its string form
 * to MineApiManager's getSxys call as the request body.
 */
package com.selberen.module_mine.ui.activity.sxys_detail

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.SxysBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ShengXiaoYunShiDetailRepository : BaseRepository() {

    /**
     * needTomorrow and needMonth are sent as plain integers, and the detail view model always
     * passes 1 for both.
     */
    fun getSxys(sx: String, needTomorrow: Int, needMonth: Int): Observable<SxysBean> {
        val jsonObject = JSONObject()
        jsonObject.put("sx", sx)
        jsonObject.put("needTomorrow", needTomorrow)
        jsonObject.put("needMonth", needMonth)
        return MineApiManager.api.getSxys(jsonObject.toString().toRequestBody())
    }

}

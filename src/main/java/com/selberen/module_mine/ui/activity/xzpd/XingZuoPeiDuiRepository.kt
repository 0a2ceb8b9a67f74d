/*
 * Posts a matching request: bodyXz and girlXz go into a JSON body as star1 and star2, with fixed
 * gender1 and gender2 values. The Observable from MineApiManager's xzpd call is returned
 * unchanged.
 */
package com.selberen.module_mine.ui.activity.xzpd

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.XzpdBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class XingZuoPeiDuiRepository : BaseRepository() {
    fun xzpd(bodyXz: String, girlXz: String): Observable<XzpdBean> {
        val jsonObj = JSONObject().apply {
            put("gender1", 1)
            put("gender2", 0)
            put("star1", bodyXz)
            put("star2", girlXz)
        }
        return MineApiManager.api.xzpd(jsonObj.toString().toRequestBody())
    }
}

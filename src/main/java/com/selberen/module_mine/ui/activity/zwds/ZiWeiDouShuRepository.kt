/*
 * Sends the birth time and gender to MineApiManager.api.zwdsPaiPan as one JSON body with the keys
 * time and gender. It returns that Observable for the caller to subscribe to and passes both
 * values through unchecked.
 */
package com.selberen.module_mine.ui.activity.zwds

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.ZwdsBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ZiWeiDouShuRepository: BaseRepository() {

    fun zwdsPaiPan(time: String, gender: String): Observable<ZwdsBean> {
        val params = JSONObject()
        params.put("time", time)
        params.put("gender", gender)
        return MineApiManager.api.zwdsPaiPan(
            params.toString().toRequestBody()
        )
    }
}

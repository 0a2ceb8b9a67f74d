/*
 * Wraps the message array in a JSON object under the "messages" key and posts its string form
 * through the shared MainApiService client.
 */
package com.selberen.module_main.ui.activity.main

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_main.api.MainApiManager
import com.selberen.module_main.bean.AIDuiDaBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class MainRepository : BaseRepository() {

    fun aiDuiDa(arr: JSONArray): Observable<AIDuiDaBean> {
        val map = JSONObject();
        map.put("messages", arr);
        return MainApiManager.api
            .aiDuiDa(map.toString().toRequestBody());
    }
}

/*
 * Builds JSON request bodies for MineApiManager.api. One carries origin, destination, weight and
 * time for a freight quote, and the other carries a keyword for an address search. Each method
 * returns the API's Observable as it is.
 */
package com.selberen.module_mine.ui.activity.freight_query

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.AddressBean
import com.selberen.module_mine.bean.FreightBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class FreightRepository : BaseRepository() {

    fun queryFreight(
        src: String, dest: String, weight: Int, time: String
    ): Observable<FreightBean> {
        val paramsObject = JSONObject()
        paramsObject.put("origin_address", src)
        paramsObject.put("dest_address", dest)
        paramsObject.put("weight", weight)
        paramsObject.put("time", time)

        // toRequestBody() without a media type encodes the JSON string as UTF-8 and sets no
        // content type.
        return MineApiManager.api
            .queryFreight(paramsObject.toString().toRequestBody())
    }

    fun getAddress(keyword: String): Observable<AddressBean> {
        val paramsObject = JSONObject()
        paramsObject.put("keywords", keyword)
        return MineApiManager.api.getAddress(paramsObject.toString().toRequestBody())
    }

}

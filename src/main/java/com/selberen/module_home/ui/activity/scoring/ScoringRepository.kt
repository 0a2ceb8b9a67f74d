/*
 * Sends four kinds of lookup requests and returns the API's Observables to ScoringViewModel. Each
 * method puts its arguments into a JSONObject under a fixed key, turns the JSON text into an
 * OkHttp request body and passes it to the matching HomeApiManager.api call. Nothing here
 * subscribes to the result.
 */
package com.selberen.module_home.ui.activity.scoring

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_home.api.HomeApiManager
import com.selberen.module_home.bean.NameScoringBean
import com.selberen.module_home.bean.XiongJiBean
import io.reactivex.Observable
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ScoringRepository : BaseRepository() {
    
    /**
     * 功能：手机号测凶吉。
     *
     * @param phone 手机号.
     */
    fun getPhoneXiongJi(phone: String): Observable<XiongJiBean> {
        val jsonObject = JSONObject()
        jsonObject.put("mobile", phone)
        // toRequestBody is called with no media type, so the body is the UTF-8 JSON text with no
        // Content-Type of its own; for phone "123" it carries {"mobile":"123"}.
        return HomeApiManager.api.getPhoneXiongJi(jsonObject.toString().toRequestBody())
    }
    
    /**
     * 功能：车牌号测凶吉。
     *
     * @param car 车牌号.
     */
    fun getCarXiongJi(car: String): Observable<XiongJiBean> {
        val jsonObject = JSONObject()
        jsonObject.put("carNo", car)
        return HomeApiManager.api.getCarXiongJi(jsonObject.toString().toRequestBody())
    }
    
    /**
     * 功能：QQ号测凶吉。
     *
     * @param qq QQ号.
     */
    fun getQQXiongJi(qq: String): Observable<XiongJiBean> {
        val jsonObject = JSONObject()
        jsonObject.put("qq", qq)
        return HomeApiManager.api.getQQXiongJi(jsonObject.toString().toRequestBody())
    }
    
    /**
     * 功能：姓名测评。
     *
     * @param surName 姓.
     * @param name    名.
     */
    fun scoringName(surName: String, name: String): Observable<NameScoringBean> {
        // Both parts go in one object, so "Li" and "Ming" give a body holding both the surname and
        // name keys.
        val jsonObject = JSONObject()
        jsonObject.put("surname", surName)
        jsonObject.put("name", name)
        return HomeApiManager.api.scoringName(jsonObject.toString().toRequestBody())
    }
}

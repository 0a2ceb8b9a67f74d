/*
 * Wraps two almanac API calls, each posting the date string as a one-field JSON body and returning
 * the service's Observable as is; AlmanacViewModel chains them after the almanac request.
 */
package com.selberen.module_almanac.ui.fragment.almanac

import com.selberen.library_business.bean.almanac.JiXiongShiChenBean
import com.selberen.library_business.mvvm.BusinessRepository
import com.selberen.module_almanac.api.AlmanacApiManager
import com.selberen.module_almanac.bean.JiShenXiongShaBean

import io.reactivex.Observable

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * 老黄历仓库
 * 处理老黄历相关的网络请求
 */
class AlmanacRepository : BusinessRepository() {

    /**
     * 获取吉凶时辰数据
     */
    fun getGoodOccasion(ymd: String): Observable<JiXiongShiChenBean> {
        // Builds {"ymd": ymd}; toRequestBody is called without a media type, so the body itself
        // declares none.
        val jsonObject = JSONObject().apply {
            put("ymd", ymd)
        }

        return AlmanacApiManager.api.getGoodOccasion(
            jsonObject.toString().toRequestBody()
        )
    }

    /**
     * 获取吉神凶煞数据
     */
    fun getJiShenXiongSha(ymd: String): Observable<JiShenXiongShaBean> {
        // Same body shape as getGoodOccasion; only the endpoint differs.
        val jsonObject = JSONObject().apply {
            put("ymd", ymd)
        }

        return AlmanacApiManager.api.getJiShenXiongSha(
            jsonObject.toString().toRequestBody()
        )
    }
}

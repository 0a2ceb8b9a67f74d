/*
 * Declares the almanac POST endpoints. Each takes a request body built by the caller and returns
 * an RxJava Observable of the parsed bean, which sends the call on subscription.
 */
package com.selberen.module_almanac.api

import com.selberen.library_business.bean.almanac.JiXiongShiChenBean
import com.selberen.module_almanac.bean.JiShenXiongShaBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AlmanacApiService {

    /**
     * 获取每个时辰的吉凶
     */
    @POST("/api/getGoodOccasion")
    fun getGoodOccasion(@Body requestBody: RequestBody): Observable<JiXiongShiChenBean>

    /**
     * 获取吉神凶煞
     */
    @POST("/api/getJiShenXiongSha")
    fun getJiShenXiongSha(@Body requestBody: RequestBody): Observable<JiShenXiongShaBean>
}

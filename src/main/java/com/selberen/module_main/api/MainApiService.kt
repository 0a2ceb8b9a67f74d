/*
 * Declares the Retrofit POST call that sends a JSON request body and emits the parsed AIDuiDaBean
 * response.
 */
package com.selberen.module_main.api

import com.selberen.module_main.bean.AIDuiDaBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface MainApiService {

    @POST("/api/getAiQianFan")
    fun aiDuiDa(@Body body: RequestBody): Observable<AIDuiDaBean>
}

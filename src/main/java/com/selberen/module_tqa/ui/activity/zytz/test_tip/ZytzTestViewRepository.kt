/*
 * Turns each request the test tip ViewModel needs into an Rx Observable from the shared ApiManager
 * or the module's TqaApiManager, leaving subscription and result handling to the caller.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_tip

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.test.TestRecordBean
import com.selberen.library_business.bean.test.TestSpendBean
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.module_tqa.api.TqaApiManager

import io.reactivex.Observable

class ZytzTestViewRepository : BaseRepository() {


    /**
     * The version string, such as "physique", is passed straight through as the request argument.
     */
    fun getTestRecord(
        version: String
    ): Observable<TestRecordBean> {
        return ApiManager.api
            .getMbtiTestRecord(version)
    }

    fun getUserInfo(): Observable<UserInfoBean> {
        return ApiManager.api.getUserInfo()
    }

    fun getTestSpend(): Observable<TestSpendBean> {
        return TqaApiManager.api.getTestSpend()
    }
}

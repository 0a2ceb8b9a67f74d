/*
 * Thin data source for the SCL-90 tip screen that returns the network calls as Rx Observables,
 * leaving subscription to the caller.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_tip

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.test.TestRecordBean
import com.selberen.library_business.bean.test.TestSpendBean
import com.selberen.module_tqa.api.TqaApiManager
import io.reactivex.Observable

class Scl90TestTipRepository : BaseRepository() {

    fun getTestRecord(version: String): Observable<TestRecordBean> {
        // The version string is passed straight through to the shared business API's record
        // endpoint.
        return ApiManager.api.getMbtiTestRecord(version)
    }

    fun getTestSpend(): Observable<TestSpendBean> = TqaApiManager.api.getTestSpend()
}

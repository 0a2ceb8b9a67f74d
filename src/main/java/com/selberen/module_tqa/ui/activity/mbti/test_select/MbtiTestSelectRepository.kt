/*
 * Gathers the calls the MBTI test-selection screen makes, each returning the API Observable
 * unchanged. Test records and user info come from the shared ApiManager. Redeeming a test, the
 * test cost and the redemption check go through TqaApiManager. The repository keeps no state of
 * its own.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_select

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.test.TestRecordBean
import com.selberen.library_business.bean.test.TestSpendBean
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_tqa.api.TqaApiManager
import com.selberen.module_tqa.bean.CheckMbtiExchangeBean

import io.reactivex.Observable

class MbtiTestSelectRepository : BaseRepository() {

    fun getTestRecord(version: String): Observable<TestRecordBean> {
        return ApiManager.api.getMbtiTestRecord(version)
    }

    /**
     * id selects the MBTI test to redeem, and the reply is a plain BaseBean with no payload type
     * of its own.
     */
    fun exchangeTest(id: Int): Observable<BaseBean> {
        return TqaApiManager.api.exchangeMbtiTest(id)
    }

    fun getUserInfo(): Observable<UserInfoBean> {
        return ApiManager.api.getUserInfo()
    }

    fun getTestSpend(): Observable<TestSpendBean> {
        return TqaApiManager.api.getTestSpend()
    }

    //检查是否可兑换mbti测试
    fun checkMbtiExchange(): Observable<CheckMbtiExchangeBean> {
        return TqaApiManager.api.checkMbtiExchange()
    }
}

/*
 * A thin data source for the view model: each method returns the API client's Observable
 * unchanged, with no caching or mapping.
 */
package com.selberen.module_mine.ui.activity.zytz.test_tip

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.TestRecordBean
import com.selberen.library_business.bean.test.TestSpendBean
import io.reactivex.Observable

class ZytzTestViewRepository : BaseRepository(){
    /**
     * The version string is forwarded as given; the view model passes "physique".
     */
    fun getTestRecord(version : String): Observable<TestRecordBean> = MineApiManager.api.getMbtiTestRecord(version)
    fun exchangeTest(id : Int): Observable<BaseBean> = MineApiManager.api.exchangeMbtiTest(id)
    fun getUserInfo(): Observable<UserInfoBean> = ApiManager.api.getUserInfo()
    fun getTestSpend(): Observable<TestSpendBean> = MineApiManager.api.getTestSpend()
}

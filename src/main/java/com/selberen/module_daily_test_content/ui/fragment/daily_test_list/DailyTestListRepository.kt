/*
 * Supplies the daily test list as an RxJava Observable taken directly from DtcApiManager.api;
 * DailyTestListViewModel subscribes to it and handles the result.
 */
package com.selberen.module_daily_test_content.ui.fragment.daily_test_list

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.module_daily_test_content.api.DtcApiManager

import io.reactivex.Observable

class DailyTestListRepository : BaseRepository() {

    fun getDailyTestList(): Observable<DailyTestBean> {
        return DtcApiManager.api.getDailyTestList()
    }
}

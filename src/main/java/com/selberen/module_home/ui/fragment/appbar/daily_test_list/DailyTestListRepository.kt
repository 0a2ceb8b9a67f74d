/*
 * Supplies the daily test list by returning the HomeApiManager API's Observable as is, leaving
 * subscription and result handling to the view model.
 */
package com.selberen.module_home.ui.fragment.appbar.daily_test_list

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.module_home.api.HomeApiManager
import io.reactivex.Observable

class DailyTestListRepository : BaseRepository() {
    fun getDailyTestList(): Observable<DailyTestBean> {
        return HomeApiManager.api.getDailyTestList()
    }
}

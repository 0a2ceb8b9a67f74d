/*
 * Fetches the daily test list from the module's API and returns the Observable without subscribing
 * to it.
 */
package com.selberen.module_tqa.ui.activity.daily_test_tip

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.module_tqa.api.TqaApiManager
import io.reactivex.Observable

class DailyTestTipRepository : BaseRepository() {
    fun getDailyTestList(): Observable<DailyTestBean> = TqaApiManager.api.getDailyTestList()
}

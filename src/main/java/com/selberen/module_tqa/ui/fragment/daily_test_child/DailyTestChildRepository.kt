/*
 * Supplies the daily test list as an RxJava Observable, returned directly from the module's API
 * client with no caching or transformation.
 */
package com.selberen.module_tqa.ui.fragment.daily_test_child

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.module_tqa.api.TqaApiManager

import io.reactivex.Observable

class DailyTestChildRepository: BaseRepository() {

    fun getDailyTestList(): Observable<DailyTestBean> = TqaApiManager.api.getDailyTestList()

}

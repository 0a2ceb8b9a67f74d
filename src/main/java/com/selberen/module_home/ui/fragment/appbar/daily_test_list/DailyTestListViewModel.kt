/*
 * Keeps the daily test list for the fragment. getDailyTestList passes the repository's Observable
 * to handleApiDataObserver, and on success it replaces the StateFlow value with the response's
 * data list.
 */
package com.selberen.module_home.ui.fragment.appbar.daily_test_list

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.test.DailyTestBean
import kotlinx.coroutines.flow.MutableStateFlow

class DailyTestListViewModel(app: Application) : BaseViewModel<DailyTestListRepository>(app) {

    /**
     * Starts empty so the composable has a value before any response. Each success replaces the
     * whole list.
     */
    val dailyTestList = MutableStateFlow<List<DailyTestBean.DataBean>>(listOf())

    fun getDailyTestList() {
        handleApiDataObserver(repository.getDailyTestList(), object : IApiResult<DailyTestBean> {
            override fun onSuccess(bean: DailyTestBean) {
                dailyTestList.value = bean.data
            }
        }, true)
    }
}

/*
 * Loads the daily test list through the repository and puts the data list from the response into a
 * LiveData that DailyTestListFragment observes.
 */
package com.selberen.module_daily_test_content.ui.fragment.daily_test_list

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.test.DailyTestBean

class DailyTestListViewModel(app: Application) : BaseViewModel<DailyTestListRepository>(app) {

    /**
     * Starts as an empty list, so observers receive a value before any load finishes.
     */
    private val dailyTestList = MutableLiveData<List<DailyTestBean.DataBean>>(mutableListOf())

    fun getDailyTestList() {
        handleApiDataObserver(repository.getDailyTestList(), object : IApiResult<DailyTestBean> {

            override fun onSuccess(bean: DailyTestBean) {
                bean.data.also {
                    dailyTestList.value = it
                }
            }
        }, true)
    }

    /**
     * Returns the MutableLiveData itself.
     */
    fun getDailyTestList_2() = dailyTestList
}

/*
 * Loads the daily test list and exposes it through a StateFlow, filtered by the tab index held in
 * position. The filter reads position only when the response arrives, so it must be set before
 * getDailyTestList is called. Each successful load replaces the whole list.
 */
package com.selberen.module_tqa.ui.fragment.daily_test_child

import android.app.Application

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.test.DailyTestBean

import kotlinx.coroutines.flow.MutableStateFlow

class DailyTestChildViewModel(app: Application): BaseViewModel<DailyTestChildRepository>(app) {

    /**
     * Tab index: 1 keeps items tagged 情感, 2 keeps items tagged 自我, and any other value keeps every
     * item.
     */
    var position = 0

    val dailyTestList = MutableStateFlow<List<DailyTestBean.DataBean>>(listOf())

    fun getDailyTestList() {
        handleApiDataObserver(repository.getDailyTestList(), object : IApiResult<DailyTestBean> {
            override fun onSuccess(bean: DailyTestBean) {
                val newList = mutableListOf<DailyTestBean.DataBean>()
                bean.data.forEach {
                    when (position) {
                        1 -> {
                            if (it.tag == "情感") {
                                newList.add(it)
                            }
                        }
                        2 -> {
                            if (it.tag == "自我") {
                                newList.add(it)
                            }
                        }
                        else -> {
                            newList.add(it)
                        }
                    }
                }
                // Even an empty result replaces the earlier list. For example, items tagged 情感,
                // 自我, 情感 with position 1 leave two entries.
                dailyTestList.value = newList
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }, true)


    }
}

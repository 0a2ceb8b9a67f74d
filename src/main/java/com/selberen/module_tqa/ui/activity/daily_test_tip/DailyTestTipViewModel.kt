/*
 * Loads the daily test list through the repository and publishes up to two randomly picked entries
 * in recommendDailyTestList. That list is a StateFlow, starting empty, that observers collect.
 */
package com.selberen.module_tqa.ui.activity.daily_test_tip

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.test.DailyTestBean
import kotlinx.coroutines.flow.MutableStateFlow

class DailyTestTipViewModel(app: Application) : BaseViewModel<DailyTestTipRepository>(app) {
    var title = ""
    var version = ""
    var image = ""
    var testCount = 0

    val recommendDailyTestList = MutableStateFlow<List<DailyTestBean.DataBean>>(listOf())

    fun getDailyTestList() {
        handleApiDataObserver(
            repository.getDailyTestList(),
            object : IApiResult<DailyTestBean> {
                override fun onSuccess(bean: DailyTestBean) {
                    // An empty response leaves the flow at whatever value it held before.
                    if (bean.data.isEmpty()) {
                        return
                    }
                    if (bean.data.size < 2) {
                        recommendDailyTestList.value = bean.data
                        return
                    }
                    // Pick two random tests; the first is removed so the second differs from it
                    val recommendDailyTestList = mutableListOf<DailyTestBean.DataBean>()
                    // Example: with data [A, B, C], drawing B removes it and leaves [A, C], so the
                    // second draw yields A or C. The removal changes the bean's own list.
                    bean.data.random().also {
                        bean.data.remove(it)
                        recommendDailyTestList.add(it)
                    }
                    bean.data.random().also {
                        recommendDailyTestList.add(it)
                    }
                    // The local list shadows the property of the same name, so the property must
                    // be reached through the outer this.
                    this@DailyTestTipViewModel.recommendDailyTestList.value = recommendDailyTestList
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            },
            true
        )
    }
}

/*
 * Holds the chosen list type and exposes the resulting entries as LiveData. getData asks the
 * repository for the list of the current type and, on success, posts it to termsFestivalList. type
 * must be set before getData is called; its default of 0 yields an empty list.
 */
package com.selberen.module_home.ui.fragment.more_festival

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.calendar.TermsFestivalBean
import com.selberen.module_home.bean.TermsFestivalListBean

class MoreFestivalChildViewModel(app: Application) :
    BaseViewModel<MoreFestivalChildRepository>(app) {
    var type = 0
    var termsFestivalList = MutableLiveData<List<TermsFestivalBean>>()

    //按类型获取节气或节日列表
    fun getData() {
        handleApiDataObserver(repository.getTermsFestivalList(type), object :
            IApiResult<TermsFestivalListBean> {
            override fun onSuccess(bean: TermsFestivalListBean) {
                // A null data field leaves the previous LiveData value unchanged, so observers
                // receive nothing new.
                if (bean.data == null) {
                    return
                }
                termsFestivalList.value = bean.data
            }
        }, true)
    }
}

/*
 * Holds the type id and the fetched items. A fetch runs only once typeId is non-zero, and each
 * success replaces the whole list.
 */
package com.selberen.module_home.ui.fragment.wzzx_child

import android.app.Application

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_home.bean.WzzxListBean

import kotlinx.coroutines.flow.MutableStateFlow

class WzzxChildViewModel(app: Application) : BaseViewModel<WzzxChildRepository>(app) {

    /**
     * Zero means unset. It must be assigned before getWzzxList is called, or no request is made.
     */
    var typeId: Int = 0

    val wzzxList = MutableStateFlow<List<WzzxListBean.DataBean>>(emptyList())

    fun getWzzxList() {
        if (typeId == 0) return
        handleApiDataObserver(
            repository.getWzzxListByType(typeId),
            object : IApiResult<WzzxListBean> {
                override fun onSuccess(bean: WzzxListBean) {
                    wzzxList.value = bean.data
                }
            },
            true
        )

    }
}

/*
 * Fetches one item and a short list through WzzxDetailRepository via handleApiDataObserver,
 * publishing the item as LiveData and the list as a StateFlow. Set typeId and id before calling
 * getData.
 */
package com.selberen.module_home.ui.activity.wzzx_detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_home.bean.WzzxListBean
import kotlinx.coroutines.flow.MutableStateFlow

class WzzxDetailViewModel(app: Application) : BaseViewModel<WzzxDetailRepository>(app) {

    val wzzxDetail = MutableLiveData<WzzxListBean.DataBean?>(null)
    val wzzxListState = MutableStateFlow<List<WzzxListBean.DataBean>>(emptyList())
    var typeId = 0
    var id = 0

    fun getData() {
        // Zero counts as unset, so with either at its default no request is sent and wzzxDetail
        // stays null.
        if (typeId == 0 || id == 0) return
        handleApiDataObserver(repository.getWzzxDetail(typeId, id), object : IApiResult<WzzxListBean> {
            override fun onSuccess(bean: WzzxListBean) {
                // Only the first entry is kept; empty data yields null.
                wzzxDetail.value = bean.data.firstOrNull()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    fun getWzzxList() {
        handleApiDataObserver(repository.getWzzxList(), object : IApiResult<WzzxListBean> {
            override fun onSuccess(bean: WzzxListBean) {
                // Caps the list at five: with 8 entries, subList(0, 5) keeps entries 0 to 4.
                wzzxListState.value = if (bean.data.size > 5) bean.data.subList(0, 5) else bean.data
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }
}

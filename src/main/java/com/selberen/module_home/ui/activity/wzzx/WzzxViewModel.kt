/*
 * Fetches the category list through the repository and puts the response data into a LiveData that
 * WzzxActivity observes.
 */
package com.selberen.module_home.ui.activity.wzzx

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_home.bean.WzzxCateBean

class WzzxViewModel(app: Application) : BaseViewModel<WzzxRepository>(app) {
    
    private val wzzxCateList : MutableLiveData<MutableList<WzzxCateBean.DataBean>> = MutableLiveData()
    
    fun getWzzxCate() {
        // There is no onError override here, so a failed request leaves the list as it was.
        handleApiDataObserver(repository.getWzzxCate(),object : IApiResult<WzzxCateBean> {
            override fun onSuccess(bean: WzzxCateBean) {
                wzzxCateList.value = bean.data
            }
        },true)
    }

    /**
     * Returns the mutable instance itself, so callers can also change its value.
     */
    fun getWzzxCateList(): MutableLiveData<MutableList<WzzxCateBean.DataBean>> {
        return wzzxCateList
    }
}

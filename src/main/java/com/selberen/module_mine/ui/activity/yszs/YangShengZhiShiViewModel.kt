/*
 * Requests the category list through the repository and puts the response's data list into
 * LiveData, which the activity observes to build its tabs.
 */
package com.selberen.module_mine.ui.activity.yszs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_mine.bean.YszsCateBean

class YangShengZhiShiViewModel(app: Application) : BaseViewModel<YangShengZhiShiRepository>(app) {
    // Renamed getter avoids clashing with getYszsCateList()
    @get:JvmName("getYszsCateList_2")
    val yszsCateList = MutableLiveData<List<YszsCateBean.DataBean>>()

    fun getYszsCateList() {
        // Only success is handled here. Errors and the trailing true flag are handled by the base
        // class's handleApiDataObserver.
        handleApiDataObserver(repository.getYszsCateList(), object : IApiResult<YszsCateBean> {
            override fun onSuccess(bean: YszsCateBean) {
                yszsCateList.value = bean.data;
            }
        }, true)
    }
}

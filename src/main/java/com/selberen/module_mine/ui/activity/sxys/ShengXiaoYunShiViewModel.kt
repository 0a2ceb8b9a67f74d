/*
 * Loads the list through ShengXiaoYunShiRepository and publishes the response's data into a state
 * flow that screens can collect. Calling getAllSxys starts the request through
 * handleApiDataObserver, and only the success callback changes state.
 */
package com.selberen.module_mine.ui.activity.sxys

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_mine.bean.SxysBean
import com.selberen.module_mine.bean.SxysListBean
import kotlinx.coroutines.flow.MutableStateFlow

class ShengXiaoYunShiViewModel(app: Application) :
    BaseViewModel<ShengXiaoYunShiRepository>(app) {

    /**
     * Null until the first successful response, and null again if that response carries no data.
     */
    val sxysList = MutableStateFlow<List<SxysBean.DataBean>?>(null)

    fun getAllSxys() {
        handleApiDataObserver(
            this@ShengXiaoYunShiViewModel.repository.getAllSxys(),
            object : IApiResult<SxysListBean> {

                override fun onSuccess(bean: SxysListBean) {
                    // Replaces the whole list, so a repeated call overwrites the earlier result.
                    sxysList.value = bean.data
                }

                override fun onError(e: Throwable) {
                }
            }, true
        )
    }

}

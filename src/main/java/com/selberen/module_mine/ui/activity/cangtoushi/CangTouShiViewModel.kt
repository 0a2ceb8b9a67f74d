/*
 * Keeps the chosen yayun, ticai and type in state flows and publishes each request's outcome in
 * ctsBean: the response's data on success, null on error.
 */
package com.selberen.module_mine.ui.activity.cangtoushi

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_mine.bean.CangTouShiBean
import kotlinx.coroutines.flow.MutableStateFlow

class CangTouShiViewModel(application: Application) :
    BaseViewModel<CangTouShiRepository>(application) {

    /**
     * The defaults 1, 5 and 1 stay until the setters change them; getCangTouShi takes its values
     * as arguments rather than reading these flows.
     */
    val yayun = MutableStateFlow(1)
    val ticai = MutableStateFlow(5)
    val type = MutableStateFlow(1)

    val ctsBean = MutableStateFlow<CangTouShiBean.DataBean?>(null)

    fun setYaYun(yayun: Int) = run { this.yayun.value = yayun }

    fun setTiCai(ticai: Int) = run { this.ticai.value = ticai }

    fun setType(type: Int) = run { this.type.value = type }

    fun getCangTouShi(
        yayun: Int, ticai: Int, type: Int, key: String
    ) {

        handleApiDataObserver(repository.getCangTouShi(
            yayun, ticai, type, key
        ), object : IApiResult<CangTouShiBean> {
            override fun onSuccess(data: CangTouShiBean) = run { ctsBean.value = data.data }

            override fun onError(e: Throwable) {
                // Setting null drops any earlier result after a failure.
                ctsBean.value = null
                onHideLoadingDialog()
            }

        })
    }

}

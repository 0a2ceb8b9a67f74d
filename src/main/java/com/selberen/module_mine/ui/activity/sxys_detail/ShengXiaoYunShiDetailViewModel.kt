/*
 * Holds the detail screen's state: the fetched response in sxysBean and the chosen day tab in
 * dayIdx, both as state flows. getSxys requests data for one sx value and stores the whole
 * response.
 */
package com.selberen.module_mine.ui.activity.sxys_detail

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_mine.bean.SxysBean
import kotlinx.coroutines.flow.MutableStateFlow

class ShengXiaoYunShiDetailViewModel(app: Application) :
    BaseViewModel<ShengXiaoYunShiDetailRepository>(app) {

    val sxysBean = MutableStateFlow<SxysBean?>(null)
    /**
     * Zero-based selected tab, starting at 0; setDayIdx stores any integer without checking its
     * range.
     */
    val dayIdx = MutableStateFlow(0)

    fun getSxys(sx: String) {
        handleApiDataObserver(
            this@ShengXiaoYunShiDetailViewModel.repository.getSxys(sx, 1, 1),
            object : IApiResult<SxysBean> {

                // Replaces the previous response, so after switching sx the older result stays
                // visible until this success callback runs.
                override fun onSuccess(bean: SxysBean) {
                    sxysBean.value = bean
                }

                override fun onError(e: Throwable) {
                }
            }, true
        )
    }

    fun setDayIdx(idx: Int) {
        dayIdx.value = idx
    }

}

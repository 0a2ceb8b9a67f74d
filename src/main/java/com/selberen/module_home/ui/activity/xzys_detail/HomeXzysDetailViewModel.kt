/*
 * Holds the selected xz values and fetches its data, exposing one section of the response as a
 * StateFlow. On success, getXzys stores the response, resets curYsIndex to 0 and calls
 * setDetailBean, which maps the index to day, tomorrow, week, month or year. After changing
 * curYsIndex, call setDetailBean again so xzysDetailBean follows.
 */
package com.selberen.module_home.ui.activity.xzys_detail

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_home.bean.XzysBean
import kotlinx.coroutines.flow.MutableStateFlow

class HomeXzysDetailViewModel(app:Application): BaseViewModel<HomeXzysDetailRepository>(app) {

    var xz: String = "白羊座"
    var xzName: String = "baiyang"
    var xzDate: String = "03.21-04.19"
    var curYsIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    var xzysBean: MutableStateFlow<XzysBean.DataBean?> = MutableStateFlow(null)
    var xzysDetailBean: MutableStateFlow<XzysBean.DataBean.DetailBean?> = MutableStateFlow(null)

    fun getXzys() {
        // The date sent is the start of xzDate's range without dots: "03.21-04.19" becomes "0321".
        handleApiDataObserver(repository.getXzys(xzName, (xzDate.split("-")[0].replace(".", ""))),
            object : IApiResult<XzysBean> {
                override fun onSuccess(bean: XzysBean) {
                    xzysBean.value = bean.data
                    curYsIndex.value = 0
                    setDetailBean()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            },
            true)
    }

    fun setDetailBean() {
        if (xzysBean.value == null) {
            return
        }
        // An index outside 0 to 4 leaves xzysDetailBean unchanged.
        when(curYsIndex.value) {
            0-> xzysDetailBean.value = xzysBean.value!!.day
            1-> xzysDetailBean.value = xzysBean.value!!.tomorrow
            2-> xzysDetailBean.value = xzysBean.value!!.week
            3-> xzysDetailBean.value = xzysBean.value!!.month
            4-> xzysDetailBean.value = xzysBean.value!!.year
        }
    }
}

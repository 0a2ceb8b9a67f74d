/*
 * Loads today's hour pillars and the health list in one chain. The good-occasion request runs
 * first and its pillars are kept in a local, then the second request is made. On success both
 * flows are set together, so the screen never gets one list without the other. curTime is
 * refreshed from the clock by updateTime, which getData also calls.
 */
package com.selberen.module_mine.ui.activity.scys

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_business.bean.almanac.JiXiongShiChenBean
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_mine.bean.ShiChenYangShengBean
import kotlinx.coroutines.flow.MutableStateFlow

class ShiChenYangShengViewModel(app: Application) : BaseViewModel<ShiChenYangShengRepository>(app) {

    /**
     * 今天十二时辰的时柱，子时到亥时
     */
    val shizhuList = MutableStateFlow<List<String>>(emptyList())

    /**
     * 0 until updateTime first runs
     */
    val curTime = MutableStateFlow(0L)
    val shiChenYangShengList = MutableStateFlow<List<ShiChenYangShengBean.DataBean>>(emptyList())

    /**
     * 0 means not yet measured
     */
    val shareViewHeight = MutableStateFlow(0)

    fun updateTime() {
        curTime.value = TimeUtil.getCurrentTime()
    }

    fun getData() {
        updateTime()
        val ymd = DateUtil.yearMonthDay2CalendarStr(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), DateUtil.getCurrentDay())
        var shizhu: List<String> = emptyList()
        // shizhu is written inside the flatMap lambda before the second request starts and is read
        // in onSuccess, so by then it holds twelve values in the order zi to hai.
        val observable = repository.getGoodOccasion(ymd).beanFlatMap { bean ->
            shizhu = bean.data.run { listOf(zi, chou, yin, mao, cheng, si, wu, wei, shen, you, xu, hai) }
                .map(JiXiongShiChenBean.DataBean.ShiChenBean::shizhu)
            repository.getShiChenYangSheng()
        }
        handleApiDataObserver(observable, object : IApiResult<ShiChenYangShengBean> {
            override fun onSuccess(bean: ShiChenYangShengBean) {
                shizhuList.value = shizhu
                shiChenYangShengList.value = bean.data
            }
        }, true)
    }
}

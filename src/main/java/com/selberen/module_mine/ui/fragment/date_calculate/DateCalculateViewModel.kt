/*
 * Holds the date calculator's inputs as state flows (base date, day count as text, direction) and,
 * in getAlmanac, moves the base date by that many days into calcDateTs. For a result not in a
 * later year than now, it asks the repository for that day's almanac and publishes it through
 * almanac and showResultState. The inputs must be set before getAlmanac is called, or it returns
 * early.
 */
package com.selberen.module_mine.ui.fragment.date_calculate

import android.app.Application

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.almanac.AlmanacBean
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 功能：日期计算器ViewModel
 */
class DateCalculateViewModel(app: Application) :
    BaseViewModel<DateCalculateRepository>(app) {

    /**
     * Only a successful almanac response sets this to true; nothing here sets it back to false.
     */
    val showResultState = MutableStateFlow(false)
    val dateTs = MutableStateFlow(0L)
    val diffDay = MutableStateFlow("")
    /**
     * 1 subtracts the days; any other value adds them.
     */
    val calcType = MutableStateFlow(1)

    val almanac = MutableStateFlow<AlmanacBean?>(null)
    val calcDateTs = MutableStateFlow(0L)

    fun getAlmanac() {
        //请求计算结果
        //若未选择日期，则return
        if (dateTs.value == 0L) {
            return
        }
        if (diffDay.value.isEmpty()) {
            return
        }

        //计算时间戳
        var timestamp = dateTs.value
        // A day count such as "3" shifts the date by 3 × 86400000 = 259200000 ms; text that is not
        // an Int throws, and the timestamp stays the base date.
        try {
            if (calcType.value == 1) {
                //前几天
                timestamp -= (diffDay.value.toInt() * 86400000L)
            } else {
                //后几天
                timestamp += (diffDay.value.toInt() * 86400000L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is published even when the year check below skips the request.
        calcDateTs.value = timestamp

        //查询黄历接口
        if (DateUtil.getYear(DateUtil.timeStamp2Calendar(timestamp)) > DateUtil.getCurrentYear()) {
            // Returning here leaves almanac and showResultState holding whatever an earlier call
            // set.
            return
        }
        val formatTime = TimeUtil.formatTime(timestamp, "yyyyMMdd")

        handleApiDataObserver(repository.getAlmanac(formatTime),
            object : IApiResult<AlmanacBean> {

                // Only the default handling runs, so the earlier result state stays as it was.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onSuccess(bean: AlmanacBean) {
                    showResultState.value = true
                    almanac.value = bean
                }
            })

    }
}

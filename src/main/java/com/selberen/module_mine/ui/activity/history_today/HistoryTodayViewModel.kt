/*
 * Holds the selected day and the events fetched for it. setCurCalendar and addCalendar only change
 * curCalendar and start no request, so getHistoryToday must be called afterwards. It formats the
 * month and day, sends them through the repository and replaces historyTodayList when the request
 * succeeds.
 */
package com.selberen.module_mine.ui.activity.history_today

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.tools.HistoryTodayBean
import com.selberen.library_common.util.DateUtil
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Calendar

class HistoryTodayViewModel(app: Application) : BaseViewModel<HistoryTodayRepository>(app) {

    val curCalendar = MutableStateFlow(DateUtil.getCurrentCalendar())
    val historyTodayList = MutableStateFlow<List<HistoryTodayBean.DataBean.HistoryBean>>(listOf())

    fun setCurCalendar(calendar: Calendar) {
        curCalendar.value = calendar
    }

    fun addCalendar(count: Int) {
        curCalendar.value = DateUtil.calendarAddDay(curCalendar.value, count)
    }

    fun getHistoryToday() {
        val month = DateUtil.getMonth(curCalendar.value)
        val day = DateUtil.getDay(curCalendar.value)

        // Single digits are zero-padded, so month 3 and day 7 give "0307"; no year is sent.
        val _month = if (month < 10) "0${month}" else month.toString()
        val _day = if (day < 10) "0${day}" else day.toString()

        handleApiDataObserver(repository.getHistoryToday("${_month}${_day}"),
            object : IApiResult<HistoryTodayBean> {
                override fun onSuccess(bean: HistoryTodayBean) {
                    historyTodayList.value = bean.data.list
                }
            }, true)
    }
}

/*
 * Loads the solar terms for the configured year, publishes the whole list and picks the name of
 * the nearest upcoming term. Both results live in StateFlows that the UI collects. The list is set
 * before the scan, so it updates even when no upcoming term is found.
 */
package com.selberen.module_home.ui.fragment.more_festival_jieqi

import android.app.Application

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.almanac.SolarTermsBean
import com.selberen.library_business.config.VarConfig
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil

import kotlinx.coroutines.flow.MutableStateFlow

class MoreFestivalJieQiViewModel(app: Application) : BaseViewModel<MoreFestivalJieQiRepository>(app) {

    /**
     * Empty until a fetch succeeds. It keeps its previous value when no term in the response falls
     * on or after today.
     */
    val nextJieQi = MutableStateFlow("")
    val solarTermsList = MutableStateFlow<List<SolarTermsBean.DataBean.ItemBean>>(emptyList())

    fun getSolarTerms() {
        handleApiDataObserver(
            repository.getSolarTerms(VarConfig.JIEQI_YEAR),
            object : IApiResult<SolarTermsBean> {
                override fun onSuccess(bean: SolarTermsBean) {
                    solarTermsList.value = bean.data.list
                    val currCalendar = DateUtil.getCurrentCalendar()
                    // Today is rebuilt from its year, month and day alone, and each term is
                    // rebuilt the same way below, so both sides are compared on equal terms.
                    val currCalendarTmp = DateUtil.yearMonthDay2Calendar(
                        DateUtil.getYear(currCalendar), DateUtil.getMonth(currCalendar), DateUtil.getDay(currCalendar)
                    )
                    // the next solar term is the first one falling on or after today
                    for (bean1 in bean.data.list) {
                        // Each term's time string is turned into a timestamp and then into a
                        // calendar, so it can be split into year, month and day like today.
                        val calendar = DateUtil.timeStamp2Calendar(TimeUtil.dateString2Stamp(bean1.time))
                        val calendarTmp = DateUtil.yearMonthDay2Calendar(
                            DateUtil.getYear(calendar), DateUtil.getMonth(calendar), DateUtil.getDay(calendar)
                        )
                        // The <= means a term dated today counts as the next one. The scan follows
                        // list order, so the first match wins.
                        if (currCalendarTmp.timeInMillis <= calendarTmp.timeInMillis) {
                            nextJieQi.value = bean1.name
                            break
                        }
                    }
                }
            },
            true
        )

    }

}

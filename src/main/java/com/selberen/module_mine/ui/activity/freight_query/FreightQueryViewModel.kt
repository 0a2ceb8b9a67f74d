/*
 * Keeps the freight query form as state flows: addresses, weight, and a sending time preset to the
 * current time rounded up to a quarter hour. queryFreight sends the form through FreightRepository
 * and publishes the result list in freightBean, or null on failure. getTime turns the shown time
 * into the string the request carries.
 */
package com.selberen.module_mine.ui.activity.freight_query

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_common.util.DateUtil
import com.selberen.module_mine.bean.AddressBean
import com.selberen.module_mine.bean.FreightBean
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow

class FreightQueryViewModel(app: Application) : BaseViewModel<FreightRepository>(app) {

    var srcAddress: MutableStateFlow<String> = MutableStateFlow("")

    var destAddress: MutableStateFlow<String> = MutableStateFlow("")

    val weight: MutableStateFlow<Int> = MutableStateFlow(1)

    val sendingTime: MutableStateFlow<String> = MutableStateFlow("2024/1/1 00:00")

    val showSelectDateDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val freightBean: MutableStateFlow<List<FreightBean.DataBean.ResultBean>?> =
        MutableStateFlow(null)

    init {
        val year = DateUtil.getCurrentYear()
        val month = DateUtil.getCurrentMonth()
        val day = DateUtil.getCurrentDay()
        var hour = DateUtil.getCurrentHour()
        var minute = DateUtil.getCurrentMinute()
        // Round the current time up to the next quarter hour
        if (minute >= 45){
            // At 23:45 or later the time is left unchanged. Otherwise 9:45 or 9:50 becomes 10:00.
            if (hour < 23){
                hour += 1
                minute = 0
            }
        } else {
            // For 10:07, 7 % 15 = 7, so 8 is added to give 10:15. 10:30 is left as it is.
            if (minute % 15 != 0){
                minute += (15 - (minute % 15))
            }
        }

        // Hour and minute are zero-padded here but month and day are not, as in 2024/3/5 09:15.
        // getTime pads those.
        sendingTime.value =
            "$year/$month/$day ${if (hour < 10) "0$hour" else "$hour"}:${if (minute < 10) "0$minute" else "$minute"}"
    }

    fun queryFreight() {
        handleApiDataObserver(
            observable = repository.queryFreight(
                srcAddress.value, destAddress.value, weight.value, getTime()
            ),
            iResult = object : IApiResult<FreightBean> {
                override fun onSuccess(bean: FreightBean) {
                    freightBean.value = bean.data.result
                }

                override fun onError(e: Throwable) {
                    // Setting null lets observers drop an earlier result after a failed query.
                    freightBean.value = null
                }
            })
    }

    /**
     * For 2024/3/5 09:15 the first step gives 2024-3-5 09:15:00. Index 6 is '-', so a 0 goes
     * before the month, giving 2024-03-5 09:15:00. Index 9 is then a space, so a 0 goes before the
     * day, giving 2024-03-05 09:15:00.
     */
    fun getTime(): String {
        if (sendingTime.value.isEmpty()) return ""
        var time = "${sendingTime.value.replace("/", "-")}:00"
        val monthTemplate = time.substring(6, 7)
        if (monthTemplate == "-") {
            time =
                "${time.substring(0, 5)}0${time.substring(5, time.length)}"
        }
        val hourTemplate = time.substring(9, 10)
        if (hourTemplate == " ") {
            time =
                "${time.substring(0, 8)}0${time.substring(8, time.length)}"
        }
        return time
    }

    fun getAddress(keyword: String): Observable<AddressBean> {
        return repository.getAddress(keyword)
    }
}

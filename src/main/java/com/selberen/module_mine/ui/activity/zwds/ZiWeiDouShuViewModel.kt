/*
 * Builds a solar date-time string from the year, month, day and hour fields and sends it with the
 * current gender to the repository. On success the result is published through zwdsBean for
 * observers. Callers should set the fields and gender before calling zwdsPaiPan.
 */
package com.selberen.module_mine.ui.activity.zwds

import android.app.Application

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_mine.bean.ZwdsBean

import kotlinx.coroutines.flow.MutableStateFlow

class ZiWeiDouShuViewModel(app: Application): BaseViewModel<ZiWeiDouShuRepository>(app) {

    val gender = MutableStateFlow("m")

    val zwdsBean = MutableStateFlow<ZwdsBean.DataBean.ResultBean?>(null)

    var year = 2024
    var month = 1
    var day = 1
    var hour = 0


    fun zwdsPaiPan() {
        val month = if(month < 10) {
            "0$month"
        } else {
            month.toString()
        }

        val day = if(day < 10) {
            "0$day"
        } else {
            day.toString()
        }

        val hour = if(hour < 10) {
            "0$hour"
        } else {
            hour.toString()
        }

        // Month, day and hour are padded to two digits and the year is not, so 2024, 3, 9, 7 gives
        // "2024-03-09 07".
        val solarDatetime = "$year-$month-$day $hour"

        handleApiDataObserver(
            repository.zwdsPaiPan(solarDatetime, gender.value), object : IApiResult<ZwdsBean> {
                override fun onSuccess(bean: ZwdsBean) {
                    zwdsBean.value = bean.data.result
                }

            }
        )
    }
}

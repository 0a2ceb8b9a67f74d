/*
 * Holds the dated-entry screen's state as LiveData and loads and likes entries through
 * MryyRepository via handleDataObserver. curCalendar is the single source of the requested date:
 * addCalendar moves it, and getMryy turns it into a request. A successful load replaces mryyBean
 * and sets the counter to the server's praiseNum, while a successful like sets isPraiseMryy and
 * raises that counter locally.
 */
package com.selberen.module_daily_test_content.ui.activity.mryy

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.interfaces.IResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_network.bean.BaseBean

import java.util.Calendar

/**
 * 每日一言
 */
class MryyViewModel(app: Application) : BaseViewModel<MryyRepository>(app) {

    /**
     * 当前日历（默认为今天）
     */
    val curCalendar = MutableLiveData(DateUtil.getCurrentCalendar())

    /**
     * 当前每日一言
     */
    val mryyBean = MutableLiveData<MryyBean.DataBean?>(null)

    /**
     * 是否点赞过
     */
    val isPraiseMryy = MutableLiveData(false)

    /**
     * 点赞数
     */
    val mryyPraiseCount = MutableLiveData(0)

    /**
     * 当前日历增加[day]天
     */
    fun addCalendar(day: Int) {
        // Assigning a new value notifies the activity's observer, which refreshes the date label
        // and next-button visibility.
        curCalendar.value = DateUtil.calendarAddDay(curCalendar.value!!, day)
    }

    /**
     * 获取每日一言
     */
    fun getMryy() {
        // The like flag is cleared before each request, so a new date starts unliked even if the
        // request later fails.
        isPraiseMryy.value = false
        val day = TimeUtil.formatTime(curCalendar.value!!.timeInMillis, "yyyy-MM-dd")
        handleDataObserver(repository.getMryy(day), object : IResult<MryyBean> {

            override fun onSuccess(bean: MryyBean) {
                // A null payload keeps the previous entry and count on screen.
                if (bean.data == null) return
                mryyBean.value = bean.data!!
                mryyPraiseCount.value = bean.data!!.praiseNum
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    /**
     * 点赞每日一言
     */
    fun praiseMryy() {
        if (mryyBean.value == null) return
        // These guards stop a like before any entry has loaded, and a second like of the same
        // entry until getMryy resets the flag.
        if (isPraiseMryy.value!!) return
        handleDataObserver(repository.praiseMryy(mryyBean.value!!.id), object : IResult<BaseBean> {
            override fun onSuccess(bean: BaseBean) {
                isPraiseMryy.value = true
                // The counter is raised by one locally instead of being fetched again, so 12
                // becomes 13.
                mryyPraiseCount.value = mryyPraiseCount.value!! + 1
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }
}

/*
 * Holds the state of the period settings screen as flows and LiveData, filled on creation. The
 * init block first computes today and shows it as the current calendar date, then loads the saved
 * record from ShengLiQiDaoManager. When a record exists, its fields are copied into the flows and
 * the cycle and date are pushed into ShengLiQiHolder; otherwise lastYjStartTime is set to today.
 * The pick and date callbacks then write into these flows.
 */
package com.selberen.module_mine.ui.activity.shengliqi

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.holder.ShengLiQiHolder
import com.selberen.library_business.proxy.database.ShengLiQiDaoManager
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_database.bean.ShengLiQiDBBean
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date

class ShengLiQiViewModel(app: Application) : BaseViewModel<ShengLiQiRepository>(app) {
    //月经周期天数
    val zqDays = MutableStateFlow(30)
    //经期天数
    val jqDays = MutableStateFlow(6)
    //最后一次月经开始时间
    val lastYjStartTime = MutableStateFlow(0L)
    //提示类型
    val remindType = MutableStateFlow(2)
    //是否在主页显示
    val isShowInHome = MutableStateFlow(false)
    //当前日历日期
    var currentDate = MutableLiveData<IntArray>(intArrayOf(2024, 1, 1))
    //今天的日期
    var today = intArrayOf(2024, 1, 1)
    //是否尚未保存生理期数据，需要设置
    var isSetting = MutableLiveData(true)
    //生理期数据
    var slqBean: ShengLiQiDBBean? = null

    /**
     * setTodayDate must run first, because today still holds the placeholder 2024-1-1 until it is
     * filled.
     */
    init {
        setTodayDate()
        setCurrentDate(today[0], today[1], today[2])
        slqBean = ShengLiQiDaoManager.get()
        if (slqBean != null) {
            isSetting.value = false
            zqDays.value = slqBean!!.zqDays
            jqDays.value = slqBean!!.jqDays
            lastYjStartTime.value = slqBean!!.lastYjStartTime
            remindType.value = slqBean!!.remindType
            // Stored as an Int, and only 1 counts as shown.
            isShowInHome.value = slqBean!!.isShowInHome == 1
            // Splits the saved timestamp back into year, month and day so the holder gets the same
            // kind of input that SetDateCallback passes.
            val calendar = DateUtil.timeStamp2Calendar(
                slqBean!!.lastYjStartTime
            )
            ShengLiQiHolder.setSlqDate(
                zqDays.value,
                jqDays.value,
                DateUtil.getYear(calendar),
                DateUtil.getMonth(calendar),
                DateUtil.getDay(calendar),
            )
        } else {
            lastYjStartTime.value = TimeUtil.excludeMillisSecond(
                DateUtil.yearMonthDay2Calendar(
                    today[0], today[1], today[2]
                ).timeInMillis
            )
        }
    }

    //设置当前日期的年月日
    fun setCurrentDate(pYear: Int, pMonth: Int, pDay: Int) {
        val vDate = intArrayOf(pYear, pMonth, pDay)
        currentDate.value = vDate
    }

    //设置今天的日期
    fun setTodayDate() {
        val vDate = Date(TimeUtil.getCurrentTime())
        val vYear = DateUtil.getYear(vDate)
        val vMonth = DateUtil.getMonth(vDate)
        val vDay = DateUtil.getDay(vDate)
        // Writes into the existing array rather than replacing it.
        today[0] = vYear
        today[1] = vMonth
        today[2] = vDay
    }

    /**当前显示日期是否是今天 */
    fun currentDateIsToday(): Boolean {
        // The non-null assertion holds after init, since init sets currentDate before anything
        // else reads it.
        val vCurrentDate = currentDate.value!!
        return (vCurrentDate[0] == today[0]) && (vCurrentDate[1] == today[1]) && (vCurrentDate[2] == today[2])
    }
}

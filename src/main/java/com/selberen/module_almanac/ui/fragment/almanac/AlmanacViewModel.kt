/*
 * Holds the displayed date and today's date and, on request, fetches three almanac data sets for
 * the displayed date one after another. It publishes them through LiveData only after the last
 * call succeeds. today is filled once at construction, while currentDate changes through
 * setCurrentDate and drives getAlmanac. The first two responses are kept in local variables
 * captured by the Rx chain, so that all three LiveData fields are set together in onSuccess.
 */
package com.selberen.module_almanac.ui.fragment.almanac

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_business.bean.almanac.AlmanacBean
import com.selberen.library_business.bean.almanac.JiXiongShiChenBean
import com.selberen.library_business.config.VarConfig
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_almanac.bean.JiShenXiongShaBean

import io.reactivex.Observable

import java.util.Date

/**
 * 老黄历ViewModel
 * 管理老黄历页面的数据和UI状态
 */
class AlmanacViewModel(application: Application) :
    BaseViewModel<AlmanacRepository>(application) {

    // 当前显示的日期 (年, 月, 日)
    var currentDate = MutableLiveData(intArrayOf(2024, 1, 1))

    // 今天的数组
    var today = intArrayOf(2024, 1, 1)

    // 老黄历数据
    var almanac = MutableLiveData<AlmanacBean.DataBean>()

    // 吉凶时辰数据
    var jiXiongShiChen = MutableLiveData<List<JiXiongShiChenBean.DataBean.ShiChenBean>>()

    // 吉神凶煞数据
    var jiShenXiongSha = MutableLiveData<JiShenXiongShaBean.DataBean>()

    init {
        // Replaces today's initial 2024-1-1 values with TimeUtil's current time, so
        // currentDateIsToday compares against the real date from construction on.
        setTodayDate()
    }

    /**
     * 设置当前显示的日期
     */
    fun setCurrentDate(year: Int, month: Int, day: Int) {
        // A new array is assigned rather than the old one mutated, which is what makes LiveData
        // notify observers; setValue has to run on the main thread.
        currentDate.value = intArrayOf(year, month, day)
    }

    /**
     * 记录今天的日期
     */
    fun setTodayDate() {
        val now = TimeUtil.getCurrentTime()
        val date = Date(now)
        val year = DateUtil.getYear(date)
        val month = DateUtil.getMonth(date)
        val day = DateUtil.getDay(date)
        // today is written in place and is not LiveData, so no observer learns of the change.
        today[0] = year
        today[1] = month
        today[2] = day
    }

    /**
     * 判断当前显示的日期是今天
     */
    fun currentDateIsToday(): Boolean {
        // True only when year, month and day all match; the !! throws if currentDate.value is ever
        // null, which the initial value and setCurrentDate never produce.
        return currentDate.value!![0] == today[0] &&
                currentDate.value!![1] == today[1] &&
                currentDate.value!![2] == today[2]
    }

    /**
     * 获取老黄历数据
     */
    fun getAlmanac() {
        // Years beyond VarConfig.MAX_ALMANAC_YEAR return without any request, leaving the previous
        // date's LiveData values in place.
        if (currentDate.value!![0] > VarConfig.MAX_ALMANAC_YEAR) {
            return
        }
        val ymd = DateUtil.yearMonthDay2CalendarStr(
            currentDate.value!![0],
            currentDate.value!![1],
            currentDate.value!![2]
        )
        var almanacData: AlmanacBean.DataBean? = null
        // A fresh list on each call, so repeated loads don't accumulate entries.
        val jiXiongShiChenList = mutableListOf<JiXiongShiChenBean.DataBean.ShiChenBean>()

        // Runs the requests strictly in sequence: almanac, then good occasion, then ji shen xiong
        // sha; only the last response flows downstream.
        val almanacObserver: Observable<JiShenXiongShaBean> =
            repository.getAlmanac(ymd)
                .beanFlatMap { almanac ->
                    almanacData = almanac.data
                    return@beanFlatMap repository.getGoodOccasion(ymd)
                }
                .beanFlatMap { jiXiongShiChen ->
                    if (jiXiongShiChen.data.zi == null) {
                        // Only zi is checked: when it is null the third request still runs, and
                        // jiXiongShiChen is later set to an empty list.
                        return@beanFlatMap repository.getJiShenXiongSha(ymd)
                    }
                    // The add order fixes list positions, with index 0 for zi and index 11 for
                    // hai.
                    jiXiongShiChenList.add(jiXiongShiChen.data.zi)
                    jiXiongShiChenList.add(jiXiongShiChen.data.chou)
                    jiXiongShiChenList.add(jiXiongShiChen.data.yin)
                    jiXiongShiChenList.add(jiXiongShiChen.data.mao)
                    jiXiongShiChenList.add(jiXiongShiChen.data.cheng)
                    jiXiongShiChenList.add(jiXiongShiChen.data.si)
                    jiXiongShiChenList.add(jiXiongShiChen.data.wu)
                    jiXiongShiChenList.add(jiXiongShiChen.data.wei)
                    jiXiongShiChenList.add(jiXiongShiChen.data.shen)
                    jiXiongShiChenList.add(jiXiongShiChen.data.you)
                    jiXiongShiChenList.add(jiXiongShiChen.data.xu)
                    jiXiongShiChenList.add(jiXiongShiChen.data.hai)
                    return@beanFlatMap repository.getJiShenXiongSha(ymd)
                }
        // The last argument is true only while no almanac data has been published, so it differs
        // between the first load and later date changes.
        this.handleApiDataObserver(
            observable = almanacObserver,
            iResult = object : IApiResult<JiShenXiongShaBean> {
                // On error no LiveData is touched, so the page keeps the previous date's data.
                override fun onError(e: Throwable) {

                }

                // Reached only after the whole chain succeeded, so a failure at any step leaves
                // all three values unchanged.
                override fun onSuccess(data: JiShenXiongShaBean) {
                    almanac.value = almanacData!!
                    jiXiongShiChen.value = jiXiongShiChenList
                    jiShenXiongSha.value = data.data
                }
            }, true, almanac.value == null
        )
    }

}

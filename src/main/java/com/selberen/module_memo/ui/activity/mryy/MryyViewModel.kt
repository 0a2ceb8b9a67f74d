/*
 * Keeps the selected date, the loaded entry, its praise count and a local praised flag as LiveData
 * for MryyActivity to observe. Requests go through MryyRepository via handleDataObserver, and
 * results reach the screen only through these LiveData values.
 */
package com.selberen.module_memo.ui.activity.mryy

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_network.bean.BaseBean

class MryyViewModel(app: Application): BaseViewModel<MryyRepository>(app) {

    // 当前时间
    val curCalendar = MutableLiveData(DateUtil.getCurrentCalendar())

    // 每日一言实体
    val mryyBean = MutableLiveData<MryyBean.DataBean?>(null)

    // 是否已点赞
    val isPraiseMryy = MutableLiveData(false)

    // 点赞数
    val mryyPraiseCount = MutableLiveData(0)


    /*** 添加日期 */
    fun addCalendar(dayCount: Int) {
        // Assigning the result to value is what notifies the activity's date observer, and a
        // negative dayCount steps back.
        curCalendar.value = DateUtil.calendarAddDay(curCalendar.value!!, dayCount)
    }

    /*** 获取每日一言数据 */
    fun getMryy() {
        // 设置非点赞状态
        isPraiseMryy.value = false
        // 请求
        val currentDate = TimeUtil.formatTime(curCalendar.value!!.timeInMillis, "yyyy-MM-dd")
        handleDataObserver(repository.getMryy(currentDate), object : IResult<MryyBean> {
            override fun onSuccess(bean: MryyBean) {
                // With no data, the previous entry and count stay in place.
                if (null == bean.data) {
                    return
                }

                mryyBean.value = bean.data
                mryyPraiseCount.value = bean.data.praiseNum
            }
        })
    }

    /** 点赞 */
    fun praiseMryy() {
        // 尚无数据
        if (mryyBean.value == null) {
            return
        }

        // 已点赞
        if (isPraiseMryy.value!!) {
            return
        }

        handleDataObserver(
            repository.praiseMryy(mryyBean.value!!.id),
            object : IResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                    isPraiseMryy.value = true
                    // The count is raised locally instead of being fetched again, so a shown count
                    // of 12 becomes 13.
                    mryyPraiseCount.value = mryyPraiseCount.value!! + 1
                }
            })
    }

}

/*
 * Keeps the screen state in three MutableStateFlows and fills them from MryyRepository. getMryy
 * formats today's date as yyyy-MM-dd, requests that day's entry and stores its data and praise
 * count. praiseMryy sends a praise for the stored id. On success it marks the entry praised and
 * raises the local count instead of reloading.
 */
package com.selberen.module_home.ui.fragment.appbar.mryy

import android.app.Application

import com.selberen.library_base.interfaces.IResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_network.bean.BaseBean

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Compose 版 MRYY ViewModel — 使用 StateFlow 驱动状态
 */
class MryyViewModel(app: Application) : BaseViewModel<MryyRepository>(app) {

    /**
     * Stays null until a response with non-null data arrives; the fragment draws nothing while it
     * is null.
     */
    val mryyBean = MutableStateFlow<MryyBean.DataBean?>(null)
    /**
     * Starts false on each new view model and is set only by a successful praise, not from the
     * loaded bean.
     */
    val isPraiseMryy = MutableStateFlow(false)
    val mryyPraiseCount = MutableStateFlow(0)

    /**
     * 按当天日期获取 Mryy 数据
     */
    fun getMryy() {
        val time = TimeUtil.formatTime(DateUtil.getCurrentCalendar().timeInMillis, "yyyy-MM-dd")
        handleDataObserver(
            repository.getMryy(time),
            object : IResult<MryyBean> {
                override fun onSuccess(bean: MryyBean) {
                    // A response without data leaves all previous state untouched.
                    if (bean.data == null) return
                    mryyBean.value = bean.data
                    // Overwrites the count with the server value, discarding any earlier local
                    // increment.
                    mryyPraiseCount.value = bean.data!!.praiseNum
                }
            }
        )
    }

    /**
     * 点赞当前 Mryy，已点赞或无数据时忽略
     */
    fun praiseMryy() {
        if (mryyBean.value == null) return
        if (isPraiseMryy.value) return
        handleDataObserver(
            repository.praiseMryy(mryyBean.value!!.id),
            object : IResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                    isPraiseMryy.value = true
                    // Counts locally: a shown count of 12 becomes 13 without fetching the server
                    // total again.
                    mryyPraiseCount.value = mryyPraiseCount.value + 1
                }
            }
        )
    }
}

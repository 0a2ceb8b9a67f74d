/*
 * Loads the medal list through the repository and publishes the data part of the response in a
 * state flow for the screen to collect.
 */
package com.selberen.module_memo.ui.activity.qmy_achivement

import android.app.Application

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_memo.bean.wooden_fish.QmyMedalBean

import kotlinx.coroutines.flow.MutableStateFlow

class QmyAchievementViewModel(app: Application) : BaseViewModel<QmyAchievementRepository>(app) {
    /**
     * Null until the first successful load; each later success replaces the value with that
     * response's data.
     */
    private val _medalBean: MutableStateFlow<QmyMedalBean.DataBean?> = MutableStateFlow(null)
    val medalBean = _medalBean

    //获取成就列表
    fun getMyQmyMedalList() {
        // Only onSuccess is overridden, so a failed call never writes the flow.
        handleApiDataObserver(
            repository.getMyQmyMedalList(),
            object : IApiResult<QmyMedalBean> {
                override fun onSuccess(bean: QmyMedalBean) {
                    _medalBean.value = bean.data
                }
            },
            true
        )
    }
}

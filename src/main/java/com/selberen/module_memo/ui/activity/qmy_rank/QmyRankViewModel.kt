/*
 * Loads the rank list and publishes its data part in a state flow, which stays null until the
 * first successful response.
 */
package com.selberen.module_memo.ui.activity.qmy_rank

import android.app.Application

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_memo.bean.wooden_fish.QmyRankBean

import kotlinx.coroutines.flow.MutableStateFlow

class QmyRankViewModel(app: Application) : BaseViewModel<QmyRankRepository>(app) {
    private val _rankBean: MutableStateFlow<QmyRankBean.DataBean?> = MutableStateFlow(null)
    /**
     * This is the same mutable flow instance, so collectors see every value that getQmyRankList
     * writes.
     */
    val rankBean = _rankBean

    fun getQmyRankList() {
        handleApiDataObserver(
            repository.getQmyRankList(),
            object : IApiResult<QmyRankBean> {
                override fun onSuccess(bean: QmyRankBean) {
                    _rankBean.value = bean.data
                }
            },
            true
        )
    }
}

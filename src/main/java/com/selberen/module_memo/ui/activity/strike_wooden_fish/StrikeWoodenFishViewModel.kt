/*
 * Keeps the wooden-fish record and medal list as LiveData, loading both from the repository
 * through handleApiDataObserver. addGongDe posts merit, stores the returned medals, then reloads
 * the record. addFakeGongDe edits the record locally in the meantime. setMaxStrike writes the
 * highest hit locally, posts it, then reloads.
 */
package com.selberen.module_memo.ui.activity.strike_wooden_fish

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.bean.wooden_fish.AddGongDeBean
import com.selberen.module_memo.bean.wooden_fish.WoodenFishRecordBean

class StrikeWoodenFishViewModel(app: Application) :
    BaseViewModel<StrikeWoodenFishRepository>(app) {

    /**
     * Stays null until the first record loads or a local update creates one; addFakeGongDe and
     * setMaxStrike both branch on this.
     */
    val recordBean = MutableLiveData<WoodenFishRecordBean.DataBean>(null)

    val medalList = MutableLiveData<List<AddGongDeBean.DataBean>>(listOf())

    /**
     * Overwritten with the stored highestHit on each addFakeGongDe call that finds a record;
     * otherwise left unchanged.
     */
    var realMaxStrikeCount = 0

    fun getWoodenFishRecord() {
        handleApiDataObserver(repository.getWoodenFishRecord(),
            object : IApiResult<WoodenFishRecordBean> {
                override fun onSuccess(bean: WoodenFishRecordBean) {
                    recordBean.value = bean.data
                }
            })
    }

    fun addGongDe(gongde: Int) {
        handleApiDataObserver(
            repository.addGongDe(gongde),
            object : IApiResult<AddGongDeBean> {
                override fun onSuccess(bean: AddGongDeBean) {
                    medalList.value = bean.data
                    // Reloading after success lets the server's totals replace the locally added
                    // values.
                    getWoodenFishRecord()
                }
            })
    }

    // Updates the local record optimistically until the server record is reloaded
    fun addFakeGongDe(gongde: Int, continuousStrikeCount: Int) {
        if (recordBean.value != null) {
            realMaxStrikeCount = recordBean.value!!.highestHit
            // Keeps the larger streak: with 12 stored, a streak of 8 gives 12 and a streak of 15
            // gives 15.
            val highestHit =
                if (continuousStrikeCount <= realMaxStrikeCount) realMaxStrikeCount
                else continuousStrikeCount

            val todayMeritsVirtues = recordBean.value!!.todayMeritsVirtues + gongde
            val totalMeritsVirtues = recordBean.value!!.totalMeritsVirtues + gongde
            // Ranking is carried over unchanged; only the server reload updates it.
            val ranking = recordBean.value!!.ranking
            recordBean.value =
                WoodenFishRecordBean.DataBean(
                    todayMeritsVirtues,
                    totalMeritsVirtues,
                    highestHit,
                    ranking
                )
        } else {
            // With no record yet, today and total both start at gongde and ranking starts at 0.
            recordBean.value =
                WoodenFishRecordBean.DataBean(gongde, gongde, continuousStrikeCount, 0)
        }
    }

    //校正最大连击
    fun setMaxStrike(count: Int) {
        // Skipped when there is no record, but the server call below still runs.
        recordBean.value?.apply {
            recordBean.value =
                WoodenFishRecordBean.DataBean(
                    todayMeritsVirtues,
                    totalMeritsVirtues,
                    count,
                    ranking
                )
        }

        handleApiDataObserver(repository.setMaxStrike(count), object : IApiResult<BaseBean> {
            override fun onSuccess(bean: BaseBean) {
                getWoodenFishRecord()
            }
        })
    }
}

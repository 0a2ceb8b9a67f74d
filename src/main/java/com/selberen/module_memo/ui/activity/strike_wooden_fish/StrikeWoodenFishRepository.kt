/*
 * Wraps the three wooden-fish calls of the memo API: reading the merit record, adding merit and
 * storing the highest streak.
 */
package com.selberen.module_memo.ui.activity.strike_wooden_fish

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.api.MemoApiManager
import com.selberen.module_memo.bean.wooden_fish.AddGongDeBean
import com.selberen.module_memo.bean.wooden_fish.WoodenFishRecordBean

import io.reactivex.Observable

class StrikeWoodenFishRepository : BaseRepository() {

    //获取功德记录
    fun getWoodenFishRecord(): Observable<WoodenFishRecordBean> {
        // Like the other two methods, this returns the API Observable unchanged, leaving
        // subscription and result handling to the caller.
        return MemoApiManager.api.getWoodenFishRecord()
    }

    //添加功德
    fun addGongDe(gongde: Int): Observable<AddGongDeBean> {
        return MemoApiManager.api.addGongDe(gongde)
    }

    //设置最高连击
    fun setMaxStrike(count: Int): Observable<BaseBean> {
        return MemoApiManager.api.setMaxStrike(count)
    }

}

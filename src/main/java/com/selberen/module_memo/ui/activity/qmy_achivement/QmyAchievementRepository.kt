/*
 * Fetches the user's medal list from the memo API.
 */
package com.selberen.module_memo.ui.activity.qmy_achivement

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_memo.api.MemoApiManager
import com.selberen.module_memo.bean.wooden_fish.QmyMedalBean

import io.reactivex.Observable

class QmyAchievementRepository : BaseRepository() {

    //获取成就列表
    fun getMyQmyMedalList(): Observable<QmyMedalBean> {
        // The Observable is returned as-is, leaving subscription and result handling to the
        // caller.
        return MemoApiManager.api.getMyQmyMedalList()
    }
}

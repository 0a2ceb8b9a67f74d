/*
 * Fetches the rank list from the memo API.
 */
package com.selberen.module_memo.ui.activity.qmy_rank

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_memo.api.MemoApiManager
import com.selberen.module_memo.bean.wooden_fish.QmyRankBean

import io.reactivex.Observable

class QmyRankRepository : BaseRepository() {

    fun getQmyRankList(): Observable<QmyRankBean> {
        // Returned unchanged; the view model subscribes to it.
        return MemoApiManager.api.getQmyRankList()
    }
}

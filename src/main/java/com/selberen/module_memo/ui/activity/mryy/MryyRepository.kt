/*
 * Passes requests straight to MemoApiManager.api: one fetches the entry for a date string, and the
 * other praises an entry by its id, each returned as an Observable for the caller.
 */
package com.selberen.module_memo.ui.activity.mryy

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.api.MemoApiManager
import io.reactivex.Observable

class MryyRepository : BaseRepository() {

    /*** 每日一言 */
    fun getMryy(day: String): Observable<MryyBean> {
        return MemoApiManager.api.getMryy(day);
    }

    /*** 点赞每日一言 */
    fun praiseMryy(id: Int): Observable<BaseBean> {
        return MemoApiManager.api.praiseMryy(id);
    }

}

/*
 * Passes straight through to DtcApiManager.api: one call fetches a page of the list and the other
 * praises an entry by id, each returned as an Observable for the caller to subscribe to.
 */
package com.selberen.module_daily_test_content.ui.fragment.mryy_list

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_daily_test_content.api.DtcApiManager
import com.selberen.module_daily_test_content.bean.MryyListBean

import io.reactivex.Observable

class MryyListRepository : BaseRepository() {

    fun getMryyList(pageNo: Int, pageSize: Int): Observable<MryyListBean> {
        return DtcApiManager.api.getMryyList(pageNo, pageSize)
    }

    fun praiseMryy(id: Int): Observable<BaseBean> {
        return DtcApiManager.api.praiseMryy(id)
    }
}

/*
 * Passes each request straight to HomeApiManager.api and returns its Observable unsubscribed; the
 * view model subscribes to it.
 */
package com.selberen.module_home.ui.activity.wzzx_detail

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_home.api.HomeApiManager
import com.selberen.module_home.bean.WzzxListBean
import io.reactivex.Observable

class WzzxDetailRepository: BaseRepository() {
    fun getWzzxDetail(typeId: Int, id: Int): Observable<WzzxListBean> {
        return HomeApiManager.api.getWzzxDetail(typeId, id)
    }

    fun getWzzxList(): Observable<WzzxListBean> {
        return HomeApiManager.api.getWzzxList()
    }
}

/*
 * Fetches the item list for a type id from the home API as an RxJava Observable, passing the id
 * through unchanged.
 */
package com.selberen.module_home.ui.fragment.wzzx_child

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.module_home.api.HomeApiManager
import com.selberen.module_home.bean.WzzxListBean

import io.reactivex.Observable

class WzzxChildRepository : BaseRepository() {

    fun getWzzxListByType(typeId: Int): Observable<WzzxListBean> {
        return HomeApiManager.api.getWzzxListByType(typeId)
    }
}

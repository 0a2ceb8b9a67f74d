/*
 * Passes both requests straight to HomeApiManager.api and returns the RxJava Observables
 * unchanged; MryyViewModel subscribes to them through handleDataObserver.
 */
package com.selberen.module_home.ui.fragment.appbar.mryy

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_home.api.HomeApiManager

import io.reactivex.Observable

class MryyRepository : BaseRepository() {
    fun getMryy(day: String): Observable<MryyBean> {
        return HomeApiManager.api.getMryy(day)
    }

    fun praiseMryy(id: Int): Observable<BaseBean> {
        return HomeApiManager.api.praiseMryy(id)
    }
}

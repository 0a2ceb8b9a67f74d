/*
 * Passes requests straight to DtcApiManager.api and returns RxJava Observables that the view model
 * subscribes to through handleDataObserver.
 */
package com.selberen.module_daily_test_content.ui.activity.mryy

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_daily_test_content.api.DtcApiManager

import io.reactivex.Observable

class MryyRepository : BaseRepository() {

    /**
     * day is the "yyyy-MM-dd" string that MryyViewModel.getMryy builds from curCalendar.
     */
    fun getMryy(day: String): Observable<MryyBean> =
        DtcApiManager.api.getMryy(day)

    fun praiseMryy(id: Int): Observable<BaseBean> =
        DtcApiManager.api.praiseMryy(id)
}

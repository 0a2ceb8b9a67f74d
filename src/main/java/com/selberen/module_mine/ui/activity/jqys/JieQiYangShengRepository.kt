/*
 * Thin pass-throughs to MineApiManager.api: one returns the solar-term list for a year, the other
 * the detail of one term by its id and year, each as an Observable that is not yet subscribed.
 */
package com.selberen.module_mine.ui.activity.jqys

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.almanac.SolarTermsBean
import com.selberen.module_mine.api.MineApiManager
import com.selberen.module_mine.bean.JieQiDetailBean
import io.reactivex.Observable

class JieQiYangShengRepository: BaseRepository() {
    fun getSolarTerms(year:Int): Observable<SolarTermsBean> {
        return MineApiManager.api.getSolarTerms(year)
    }

    fun getJieQiDetail(jieqiid:Int, year:Int): Observable<JieQiDetailBean> {
        return MineApiManager.api.getJieQiDetail(jieqiid, year)
    }
}

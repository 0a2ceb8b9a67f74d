/*
 * Supplies the solar terms for a given year as an RxJava Observable by passing the year straight
 * to the shared home API, with nothing added.
 */
package com.selberen.module_home.ui.fragment.more_festival_jieqi

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.bean.almanac.SolarTermsBean
import com.selberen.module_home.api.HomeApiManager

import io.reactivex.Observable

class MoreFestivalJieQiRepository : BaseRepository() {


    /**
     * 根据年份获取节气
     */
    fun getSolarTerms(year: Int): Observable<SolarTermsBean> {
        return HomeApiManager.api.getSolarTerms(year)
    }
}

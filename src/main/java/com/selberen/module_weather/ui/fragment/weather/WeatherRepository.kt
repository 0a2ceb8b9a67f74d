/*
 * Supplies the locally saved weather city list as an Observable for the weather screen, reading it
 * from WeatherCityDaoManager.
 */
package com.selberen.module_weather.ui.fragment.weather

import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_business.proxy.database.WeatherCityDaoManager
import com.selberen.library_database.bean.WeatherCityDBBean
import io.reactivex.Observable

class WeatherRepository: BaseRepository() {

    /**
     * Observable.just evaluates the DAO call right away, when this method is called, not when
     * something subscribes.
     */
    fun getCityList(): Observable<List<WeatherCityDBBean>> = Observable.just(WeatherCityDaoManager.getCityList())
}

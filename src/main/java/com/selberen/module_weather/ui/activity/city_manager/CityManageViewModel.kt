/*
 * Loads the city weather list from CityManageRepository into the base edit list, and reloads that
 * list after deleting cities.
 */
package com.selberen.module_weather.ui.activity.city_manager

import android.app.Application

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.edit.BaseEditViewModel
import com.selberen.library_business.proxy.database.WeatherCityDaoManager
import com.selberen.library_database.bean.WeatherCityDBBean
import com.selberen.module_weather.bean.CityWeatherListBean
import com.selberen.module_weather.structs.CityManageItem

class CityManageViewModel constructor(
    app: Application) : BaseEditViewModel<CityManageRepository, CityManageItem>(app) {

    fun getEditList(defaultCity: WeatherCityDBBean) {
        // On success the repository's items become the edit list through initEditList, which leads
        // to the activity's onEditListChange.
        handleApiDataObserver(repository.getCityList(defaultCity), object : IApiResult<CityWeatherListBean> {
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onSuccess(bean: CityWeatherListBean) {
                initEditList(bean.data)
            }

        }, true)
    }

    /**
     * 删除
     */
    fun delCityByIds(ids: List<Int>, defaultCity: WeatherCityDBBean) {
        // The database deletion is called before the reload, whose repository call then reads the
        // city list from the DAO again.
        WeatherCityDaoManager.delCityByIds(ids)
        getEditList(defaultCity)
    }

}

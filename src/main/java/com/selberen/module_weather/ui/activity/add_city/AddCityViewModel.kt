/*
 * Holds the add-city screen's state as LiveData: a fixed five-city hot list, search results, and
 * the current position with its label. The catalogue is read once in init and filtered in memory
 * on each search. Chosen cities go to WeatherCityDaoManager.
 */
package com.selberen.module_weather.ui.activity.add_city

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.proxy.database.WeatherCityDaoManager
import com.selberen.module_weather.bean.CityBean

class AddCityViewModel(app: Application) : BaseViewModel<AddCityRepository>(app) {

    private var cityList = arrayOf<CityBean>()
    var hotCityList = MutableLiveData<List<CityBean>>(
        mutableListOf(
            CityBean("广州"), CityBean("北京"),
            CityBean("上海"), CityBean("深圳"), CityBean("杭州")
        )
    )
    var searchCityList = MutableLiveData<List<CityBean>>()
    var curLng = MutableLiveData<Double>()
    var curLat = MutableLiveData<Double>()
    var curCityName = MutableLiveData("获取定位")

    /**
     * The catalogue is loaded synchronously while the view model is built.
     */
    init {
        cityList = repository.getAllCityList(getApplication())
    }

    fun setCurLocation(lng: Double, lat: Double, address: String, name: String) {
        curLng.value = lng
        curLat.value = lat
        // A blank address wins over name. For example, address "" with name "x" still shows the
        // initial placeholder text.
        if (address.isBlank()) {
            curCityName.value = "获取定位"
        } else {
            if (name.isNotEmpty()) {
                curCityName.value = name
            } else {
                curCityName.value = address
            }
        }
    }

    fun searchCity(keyword: String) {
        // A blank keyword clears the results rather than matching everything.
        if (cityList.isEmpty() || keyword.isBlank()) {
            searchCityList.value = mutableListOf()
            return
        }
        searchCityList.value = cityList.filter {
            // Matching is a case-sensitive substring test on city_name.
            it.city_name.contains(keyword)
        }.toMutableList()
    }

    fun addCity(city: CityBean) {
        // Only the name is stored. Both coordinates are saved as 0.0.
        WeatherCityDaoManager.addCity(city.city_name, 0.0, 0.0)
    }

}

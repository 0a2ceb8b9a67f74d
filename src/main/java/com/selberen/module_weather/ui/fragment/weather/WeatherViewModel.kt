/*
 * Holds state for the weather screen. It loads the saved city list through WeatherRepository and
 * publishes it in cityListData. It also keeps the coordinates, the selected tab and the address
 * text that the screen reads and updates.
 */
package com.selberen.module_weather.ui.fragment.weather

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_database.bean.WeatherCityDBBean
import kotlinx.coroutines.flow.MutableStateFlow

class WeatherViewModel(app: Application): BaseViewModel<WeatherRepository>(app) {

    val cityListData = MutableLiveData<List<WeatherCityDBBean>>()

    var lng = 0.0
    var lat = 0.0
    /**
     * The tab index starts at 0 and is held as a StateFlow, so collectors get the current position
     * right away.
     */
    var tabPosition = MutableStateFlow(0)

    /**
     * This is the address text used until the screen sets another one.
     */
    var address = "上海市"

    var curAddressTitle: MutableLiveData<String> = MutableLiveData("")

    /**
     * On success, the result replaces cityListData as one whole list. On error, only the inherited
     * default handling runs.
     */
    fun getCityList(){
        handleDataObserver(repository.getCityList(),object : IResult<List<WeatherCityDBBean>>{
            override fun onError(e: Throwable) {
                super.onError(e)
            }
            override fun onSuccess(data: List<WeatherCityDBBean>) {
                cityListData.value = data
            }
        })
    }

}

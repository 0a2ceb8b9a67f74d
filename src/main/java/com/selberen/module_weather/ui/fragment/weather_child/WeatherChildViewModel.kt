/*
 * Loads and exposes the weather for one page. getWeatherData picks coordinates or the address as
 * the query and requests all weather info. It then splits the response into LiveData for the
 * current data, the 24-hour list, the 15-day list and the index data. It also copies each day's
 * temperature bounds into plain lists and marks the refresh state as successful.
 */
package com.selberen.module_weather.ui.fragment.weather_child

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel
import com.selberen.library_business.bean.weather.AllWeatherInfoBean

class WeatherChildViewModel(app: Application) :
    BaseRefreshViewModel<WeatherChildRepository, String>(app) {

    var weatherDataBean = MutableLiveData<AllWeatherInfoBean.DataBean>()
    var weather24HourList =
        MutableLiveData<List<AllWeatherInfoBean.DataBean.WeatherInfoItemBean>>()
    var weather15DayList =
        MutableLiveData<List<AllWeatherInfoBean.DataBean.WeatherInfoItemBean>>()

    var weatherShzs = MutableLiveData<AllWeatherInfoBean.DataBean.ShzsBean>()

    var maxTemperatures: MutableList<Int> = mutableListOf()
    var minTemperatures: MutableList<Int> = mutableListOf()

    var type = 1

    var lat = 0.0
    var lng = 0.0

    /**
     * 地址
     */
    val address = MutableLiveData("上海市")

    /**
     * 获取天气数据
     */
    fun getWeatherData() {
        // Coordinates win if either one is non-zero. For example, lng 121.47 with lat 0.0 still
        // queries by coordinates with an empty area. The address is used only when both are
        // exactly 0.0.
        val repository =
            if (lng != 0.0 || lat != 0.0) {
                repository.getAllWeatherInfo(lng, lat)
            } else {
                // If the address is blank, the method returns without a request, so the page state
                // stays unchanged.
                if (address.value!!.isBlank()) return
                repository.getAllWeatherInfo(
                    0.0,
                    0.0,
                    address.value!!
                )
            }

        handleApiDataObserver(repository, object : IApiResult<AllWeatherInfoBean>{
            override fun onSuccess(bean: AllWeatherInfoBean) {
                weatherDataBean.value = bean.data
                weather24HourList.value = bean.data.hourly24List
                weather15DayList.value = bean.data.daily15List
                weatherShzs.value = bean.data.index

                // These lists are filled after the LiveData values above are set. An observer that
                // reacts to weather15DayList at that moment still sees the previous temperatures.
                // Entry i lines up with day i of daily15List.
                maxTemperatures.clear()
                minTemperatures.clear()
                bean.data.daily15List.indices.forEach {
                    maxTemperatures.add(bean.data.daily15List[it].temperatureMax.toInt())
                    minTemperatures.add(bean.data.daily15List[it].temperatureMin.toInt())
                }

                // An empty list is passed only to reach the override below, which marks the page
                // as loaded successfully.
                handleDataListSuccess(mutableListOf())
            }

            override fun onError(e: Throwable) {
            }
        },true)
    }

    override fun handleDataListSuccess(newList: MutableList<String>) {
        onSetStateSuccess()
    }

}

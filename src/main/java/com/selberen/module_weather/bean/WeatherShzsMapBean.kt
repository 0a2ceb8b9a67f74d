/*
 * List-data response of ItemBean entries, where analysis is mutable and myindex defaults to an
 * empty string.
 */
package com.selberen.module_weather.bean

import com.selberen.library_network.bean.BaseListDataBean

class WeatherShzsMapBean : BaseListDataBean<WeatherShzsMapBean.ItemBean>() {

    data class ItemBean(
        var analysis: String,
        val myindex: String = ""
    )
}

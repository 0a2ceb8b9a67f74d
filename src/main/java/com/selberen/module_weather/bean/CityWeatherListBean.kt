/*
 * A typed list response whose items are CityManageItem, built on BaseListDataBean.
 */
package com.selberen.module_weather.bean

import com.selberen.library_network.bean.BaseListDataBean
import com.selberen.module_weather.structs.CityManageItem

class CityWeatherListBean: BaseListDataBean<CityManageItem>()

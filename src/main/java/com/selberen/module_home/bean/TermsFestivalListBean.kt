package com.selberen.module_home.bean

import com.selberen.library_business.bean.calendar.TermsFestivalBean
import com.selberen.library_network.bean.BaseListDataBean

//节气节日列表
class TermsFestivalListBean : BaseListDataBean<TermsFestivalBean>()

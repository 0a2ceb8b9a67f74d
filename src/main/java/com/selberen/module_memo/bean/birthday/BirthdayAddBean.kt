package com.selberen.module_memo.bean.birthday

import com.selberen.library_network.bean.BaseListDataBean

/**
 * 生日新建响应数据
 */
class BirthdayAddBean : BaseListDataBean<Int>()

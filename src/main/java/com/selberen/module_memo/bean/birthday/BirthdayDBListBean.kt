package com.selberen.module_memo.bean.birthday

import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.library_network.bean.BaseListDataBean

/**
 * 生日
 */
class BirthdayDBListBean : BaseListDataBean<BirthdayDBBean>()

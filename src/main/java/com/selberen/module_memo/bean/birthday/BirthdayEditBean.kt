package com.selberen.module_memo.bean.birthday

import com.selberen.library_base.bean.BaseEditBean
import com.selberen.library_database.bean.BirthdayDBBean

/**
 * 生日编辑界面Bean
 */
class BirthdayEditBean(val birthday: BirthdayDBBean) : BaseEditBean()

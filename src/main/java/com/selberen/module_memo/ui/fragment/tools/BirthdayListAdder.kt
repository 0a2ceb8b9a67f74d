/*
 * Adds a list of birthday records to local storage through BirthdayDaoManager, exposed as a
 * Function1 that returns Unit.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.database.BirthdayDaoManager
import com.selberen.library_database.bean.BirthdayDBBean

/**
 * 添加本地生日列表
 */
internal object BirthdayListAdder: Function1<List<BirthdayDBBean>, Unit> {
    override fun invoke(birthdayListBeans: List<BirthdayDBBean>) {
        BirthdayDaoManager.addList(birthdayListBeans)
    }
}

/*
 * Updates a list of existing local birthday records through BirthdayDaoManager, exposed as a
 * Function1 that returns Unit.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.database.BirthdayDaoManager
import com.selberen.library_database.bean.BirthdayDBBean

/**
 * 更新本地生日列表
 */
internal object BirthdayListUpdater: Function1<List<BirthdayDBBean>, Unit> {
    override fun invoke(birthdayListBeans: List<BirthdayDBBean>) {
        BirthdayDaoManager.updateList(birthdayListBeans)
    }
}

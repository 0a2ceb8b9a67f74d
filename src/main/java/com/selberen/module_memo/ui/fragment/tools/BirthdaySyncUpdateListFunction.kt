/*
 * Writes a list of birthdays to the database through the DAO manager, packaged as a function value
 * for the sync helpers.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.database.BirthdayDaoManager
import com.selberen.library_database.bean.BirthdayDBBean

/**
 * 描述：同步生日，更新本地数据库
 */
internal object BirthdaySyncUpdateListFunction : (List<BirthdayDBBean>) -> Unit {
    override fun invoke(list: List<BirthdayDBBean>) {
        BirthdayDaoManager.updateList(list)
    }
}

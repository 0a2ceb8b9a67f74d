/*
 * Deletes the local birthday records whose ids are in the given list, through BirthdayDaoManager.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.database.BirthdayDaoManager

/**
 * 删除本地生日列表
 */
internal object BirthdayIdListDeleter: Function1<List<Int>, Unit> {
    override fun invoke(delBirthdayIds: List<Int>) {
        BirthdayDaoManager.delList(delBirthdayIds)
    }
}

/*
 * Supplies a birthday id of 0 for any record and ignores the record passed in.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

/**
 * 获取零
 */
internal object BirthdayZeroIdProvider: Function1<BirthdayDBBean, Int> {
    override fun invoke(birthdayDBBean: BirthdayDBBean): Int {
        return 0
    }
}

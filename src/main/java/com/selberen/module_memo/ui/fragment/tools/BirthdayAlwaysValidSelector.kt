/*
 * A validity predicate for birthday records that ignores its argument and accepts every record.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

/**
 * 获取生日永远有效
 */
internal object BirthdayAlwaysValidSelector: Function1<BirthdayDBBean, Boolean> {
    override fun invoke(birthdayDBBean: BirthdayDBBean): Boolean {
        return true
    }
}

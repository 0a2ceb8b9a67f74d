package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

/**
 * Reads the user id last recorded on the birthday.
 */
internal object BirthdayLastUserIdSelector : (BirthdayDBBean) -> Int {
    override fun invoke(item: BirthdayDBBean): Int {
        return item.lastUserId
    }
}

/*
 * Sets a birthday's userId in place and returns that same object, packaged as a function value for
 * the sync helpers.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

internal object BirthdayUserIdSetter : (BirthdayDBBean, Int) -> BirthdayDBBean {
    override fun invoke(item: BirthdayDBBean, userId: Int): BirthdayDBBean {
        return item.apply {
            this.userId = userId
        }
    }
}

package com.selberen.module_memo.ui.activity.birthday_detail

import com.selberen.module_memo.bean.birthday.BirthdayEditBean

/**
 *  Maps an edit item to the id of its birthday.
 */
private object BirthDayDetailIdMapper :
    (BirthdayEditBean) -> Int {
    override fun invoke(item: BirthdayEditBean): Int {
        // Narrows the id to Int, so an id above Int range wraps instead of failing.
        return item.birthday.id.toInt()
    }
}

package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

/**
 * 获取生日提醒类型
 */
internal object BirthdayRemindTypeSelector: Function1<BirthdayDBBean, Int> {
    override fun invoke(birthdayDBBean: BirthdayDBBean): Int {
        // The stored remind type, passed through.
        return birthdayDBBean.remindType
    }
}

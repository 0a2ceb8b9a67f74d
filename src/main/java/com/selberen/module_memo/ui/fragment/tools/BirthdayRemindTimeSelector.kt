/*
 * Reads the stored remind time from a birthday record as a Long and returns it unchanged.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

/**
 * 获取生日提醒时间
 */
internal object BirthdayRemindTimeSelector: Function1<BirthdayDBBean, Long> {
    override fun invoke(birthdayDBBean: BirthdayDBBean): Long {
        return birthdayDBBean.remindTime
    }
}

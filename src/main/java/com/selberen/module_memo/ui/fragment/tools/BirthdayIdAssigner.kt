/*
 * Writes a birthday id onto a birthday database record, changing the passed instance and returning
 * it rather than building a new one.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

/**
 * 设置本地生日ID
 */
internal object BirthdayIdAssigner: Function2<BirthdayDBBean, Int, BirthdayDBBean> {
    override fun invoke(birthdayDBBean: BirthdayDBBean, birthdayId: Int): BirthdayDBBean {
        val result = birthdayDBBean
        result.birthdayId = birthdayId
        return result
    }
}

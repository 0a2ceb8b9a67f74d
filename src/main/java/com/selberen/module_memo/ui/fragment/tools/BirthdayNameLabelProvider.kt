/*
 * Builds a display label by appending a bracketed birthday tag to the record's name, so a name N
 * becomes N【生日】.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

/**
 * 获取生日名称标签
 */
internal object BirthdayNameLabelProvider: Function1<BirthdayDBBean, String> {
    override fun invoke(birthdayDBBean: BirthdayDBBean): String {
        return birthdayDBBean.name + "【生日】"
    }
}

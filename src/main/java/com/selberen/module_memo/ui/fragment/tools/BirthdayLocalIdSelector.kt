package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

/**
 * 获取本地生日ID
 */
internal object BirthdayLocalIdSelector: Function1<BirthdayDBBean, Int> {
    override fun invoke(birthdayDBBean: BirthdayDBBean): Int {
        // 0 means the record has not yet been given a server birthday id.
        return birthdayDBBean.birthdayId
    }
}

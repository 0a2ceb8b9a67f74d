package com.selberen.module_memo.ui.fragment.tools

import com.selberen.module_memo.bean.birthday.BirthdayNetBean

/**
 * 获取网络生日ID
 */
internal object BirthdayNetIdSelector: Function1<BirthdayNetBean, Int> {
    override fun invoke(birthdayNetBean: BirthdayNetBean): Int {
        // The server id, matched against the local birthdayId.
        return birthdayNetBean.id
    }
}

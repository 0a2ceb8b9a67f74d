package com.selberen.module_memo.ui.fragment.tools

import com.selberen.module_memo.bean.birthday.BirthdayNetBean

/**
 * Reads the server-side version for comparison with the local one.
 */
internal object BirthdayNetVersionSelector : (BirthdayNetBean) -> Int {
    override fun invoke(item: BirthdayNetBean): Int {
        return item.version
    }
}

package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

/**
 * Reads the local version for comparison with the server version.
 */
internal object BirthdayVersionSelector : (BirthdayDBBean) -> Int {
    override fun invoke(item: BirthdayDBBean): Int {
        return item.version
    }
}

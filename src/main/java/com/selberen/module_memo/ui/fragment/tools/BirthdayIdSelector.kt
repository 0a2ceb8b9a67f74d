/*
 * Exposes a birthday's Long id as a function value that can be passed to helpers.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

internal object BirthdayIdSelector : (BirthdayDBBean) -> Long {
    override fun invoke(item: BirthdayDBBean): Long {
        return item.id
    }
}

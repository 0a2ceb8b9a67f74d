/*
 * Reads a memo's Long remindTime, packaged as a function value for helpers.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean

internal object MemoRemindTimeSelector : (MemoDBBean) -> Long {
    override fun invoke(item: MemoDBBean): Long {
        return item.remindTime
    }
}

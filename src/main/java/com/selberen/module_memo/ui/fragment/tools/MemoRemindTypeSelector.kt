package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean

/**
 * Reads the remind type for scheduling reminders.
 */
internal object MemoRemindTypeSelector : (MemoDBBean) -> Int {
    override fun invoke(item: MemoDBBean): Int {
        return item.remindType
    }
}

/*
 * Exposes a memo's Int field as a function value, so helpers can take it as an argument.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean

/**
 * Reads the advance remind offset.
 */
internal object MemoAdvanceRemindTimeSelector : (MemoDBBean) -> Int {
    override fun invoke(item: MemoDBBean): Int {
        return item.advanceRemindTime
    }
}

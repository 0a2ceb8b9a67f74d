/*
 * Sets the memo's userId to the given Int in place and returns that same object.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean

internal object SyncMemosSetUserId : (MemoDBBean, Int) -> MemoDBBean {
    override fun invoke(item: MemoDBBean, i: Int): MemoDBBean {
        item.userId = i
        return item
    }
}

package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean

/**
 * May be null when the memo has no recorded previous user.
 */
internal object SyncMemosGetLastUserId : (MemoDBBean) -> Int? {
    override fun invoke(item: MemoDBBean): Int? = item.lastUserId
}

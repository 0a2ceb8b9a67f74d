package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean

/**
 * The user id last recorded on the memo.
 */
internal object SyncMemosGetLastUserId : (MemoDBBean) -> Int {
    override fun invoke(item: MemoDBBean): Int = item.lastUserId
}

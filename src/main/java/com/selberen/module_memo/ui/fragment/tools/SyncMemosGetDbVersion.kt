package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean

/**
 * Local version, compared against the server one.
 */
internal object SyncMemosGetDbVersion : (MemoDBBean) -> Int {
    override fun invoke(item: MemoDBBean): Int = item.version
}

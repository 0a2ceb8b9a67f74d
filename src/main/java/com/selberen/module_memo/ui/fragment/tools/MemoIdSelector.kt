package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean

/**
 * Reads the memo's server id, 0 for memos never uploaded.
 */
internal object MemoIdSelector : (MemoDBBean) -> Int {
    override fun invoke(item: MemoDBBean): Int {
        return item.memoId
    }

}

/*
 * Maps an edit bean to its memo's lastUserId; the memo must be non-null.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import com.selberen.module_memo.bean.memo.MemoEditBean

object UserIdSelector : (MemoEditBean) -> Int {
    override fun invoke(item: MemoEditBean): Int {
        return item.memo!!.lastUserId
    }
}

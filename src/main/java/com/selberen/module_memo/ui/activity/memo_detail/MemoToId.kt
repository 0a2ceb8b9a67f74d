/*
 * Maps a memo edit item to its Long memo id, narrowed to Int.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import com.selberen.module_memo.bean.memo.MemoEditBean

object MemoToId : (MemoEditBean) -> Int {
    override fun invoke(item: MemoEditBean): Int {
        return item.memo.id.toInt()
    }
}

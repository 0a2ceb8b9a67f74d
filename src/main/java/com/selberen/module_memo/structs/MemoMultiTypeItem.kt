/*
 * Holds one list entry tagged as a title or an item, with a date array and optional memo data.
 */
package com.selberen.module_memo.structs

import com.selberen.module_memo.bean.memo.MemoEditBean

class MemoMultiTypeItem(
    val type: Int = MEMO_MULTI_TYPE_TITLE,
    val date: IntArray,
    val data: MemoEditBean? = null,
) {
    companion object {
        const val MEMO_MULTI_TYPE_TITLE = 1
        const val MEMO_MULTI_TYPE_ITEM = 2
    }
}

/*
 * Turns an (index, item) key function into an index-only one by looking the item up in the list.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import com.selberen.module_memo.structs.MemoMultiTypeItem

class ItemKeyFunction(
    private val itemKey: ((Int, MemoMultiTypeItem) -> Any),
    private val items: List<MemoMultiTypeItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return itemKey.invoke(index, items[index])
    }
}

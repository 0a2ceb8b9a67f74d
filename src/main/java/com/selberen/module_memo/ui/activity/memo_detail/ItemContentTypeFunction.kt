package com.selberen.module_memo.ui.activity.memo_detail

import com.selberen.module_memo.structs.MemoMultiTypeItem

class ItemContentTypeFunction(
    private val items: List<MemoMultiTypeItem>
) : (Int) -> Any? {
    /**
     * Always null, so every row shares one content type regardless of item.type.
     */
    override fun invoke(index: Int): Any? {
        // Items have no content type; the item is only looked up
        items[index]
        return null
    }
}

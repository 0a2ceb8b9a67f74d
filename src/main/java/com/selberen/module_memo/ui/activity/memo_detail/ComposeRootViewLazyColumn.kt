/*
 * Fills a lazy list with one entry per memo item: the list gives the count, ItemContent draws each
 * row and ItemContentTypeFunction supplies its content type.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import com.selberen.module_memo.structs.MemoMultiTypeItem

class ComposeRootViewLazyColumn(
    private val list: List<MemoMultiTypeItem>,
    private val activity: MemoDetailActivity,
    private val isManage: State<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With a null key, the lazy list identifies rows by their position.
        scope.items(
            count = list.size,
            key = null,
            contentType = ItemContentTypeFunction(list),
            itemContent = ItemContent(list, activity, isManage),
        )
    }
}

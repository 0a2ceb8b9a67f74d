/*
 * Jumps the list to index at zero offset. Only once that suspend call returns does it store index
 * as curJieXiIndex.
 */
package com.selberen.module_almanac.ui.activity.bhjx

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToJieXiIndex(listState: LazyListState, index: Int, activity: BaiHuaJieXiActivity) {
    listState.scrollToItem(index, 0)
    (activity.viewModel as BaiHuaJieXiViewModel).curJieXiIndex.value = index
}

/*
 * Fills a lazy list with one BirthdayItemView row per birthday, passing the current manage flag
 * and whether the row is the last one.
 */
package com.selberen.module_memo.ui.activity.birthday_detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.selberen.module_memo.bean.birthday.BirthdayEditBean

class BirthdayItemsBuilder(
    private val list: List<BirthdayEditBean>,
    private val activity: BirthDayDetailActivity,
    private val isManage: State<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        // With no key, rows are tracked by position. Each row reads isManage.value, so switching
        // modes recomposes the rows. With 3 items, only index 2 gets true for last.
        LazyColumn.items(
            count = list.size,
            key = null,
            contentType = { index -> list[index]; null },
            itemContent = { index ->
                val item = list[index]
                activity.BirthdayItemView(
                    item,
                    isManage.value,
                    index == list.size - 1
                )
            }
        )
    }
}

/*
 * Draws one row of the memo detail list and chooses the view by the item's type. Type 1 shows a
 * date heading, type 2 hands off to the activity's MemoItemView, and any other type draws nothing.
 * The manage flag is read from shared state each time the row composes.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selberen.library_common.R
import com.selberen.module_memo.structs.MemoMultiTypeItem

class ItemContent(
    private val items: List<MemoMultiTypeItem>,
    private val activity: MemoDetailActivity,
    private val isManage: State<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        items[index].let { item ->
            when (item.type) {
                // The date needs at least three entries and prints as first/second/third, with the
                // last two zero-padded to two digits; for example, entries 12, 3, 7 give 12/03/07.
                1 -> {
                    Text(
                        items[index].date[0].toString() +
                                "/" +
                                "%02d".format(items[index].date[1]) +
                                "/" +
                                "%02d".format(items[index].date[2]),
                        modifier = Modifier.padding(start = 18.dp, top = 22.dp, bottom = 15.dp),
                        color = colorResource(R.color.primary),
                        fontSize = 12.sp
                    )
                }
                2 -> {
                    // The item's data must be non-null for type 2; the last argument tells the
                    // view whether this is the final row.
                    activity.MemoItemView(
                        item.data!!,
                        isManage.value,
                        index == items.size - 1
                    )
                }
                else -> {}
            }
        }
    }
}

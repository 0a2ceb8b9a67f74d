/*
 * Fills a lazy column from the list state and picks the composable for each row by its position
 * and type. The first four type-1 rows become the title, start date, end date and recent-day
 * headers. Each type-2 row becomes a day entry built from its data, and any other row draws
 * nothing.
 */
package com.selberen.module_home.ui.activity.yiji_detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State

import com.selberen.module_home.bean.JiriBean
import com.selberen.module_home.structs.JiriDetailMultiItem

class JiriListContent(
    private val rlst: State<List<JiriDetailMultiItem>?>,
    private val activity: YiJiDetailActivity,
    private val minYear: Int,
    private val title: String,
    private val explain: State<String>,
    private val startTime: State<IntArray>,
    private val endTime: State<IntArray>
) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        // The list state must be non-null when the column is built; a null value throws here.
        val jiriList = rlst.value!!
        // The first four rows of type 1 are the header rows, type 2 rows are the day entries
        LazyColumn.itemsIndexed(jiriList) { index, item ->
            when {
                index == 0 && item.type == 1 -> {
                    activity.TitleView(explain.value)
                }

                index == 1 && item.type == 1 -> {
                    activity.StartTimeView(startTime.value, endTime.value, minYear)
                }

                index == 2 && item.type == 1 -> {
                    activity.EndTimeView(endTime.value, endTime.value, minYear)
                }

                index == 3 && item.type == 1 -> {
                    // The count excludes the four header rows, so a 10-row list gives 6; lists of
                    // three rows or fewer give 0.
                    val recentDayIndex = if (rlst.value!!.size > 3) rlst.value!!.size - 4 else 0
                    activity.RecentDayTextView(title, recentDayIndex)
                }

                item.type == 2 -> {
                    activity.JiriItem(title, item.data as JiriBean.DataBean.DetailBean)
                }
            }
        }
    }
}

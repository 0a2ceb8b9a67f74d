package com.selberen.library_common.helper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

/**
 * @param rowCount Int 每行显示多少个
 * @param horizontalSpace Dp 横向间距
 * @param verticalSpace Dp 纵向间距
 * @param list List<T> 列表数据
 * @param itemContent @Composable (Int, T) -> Unit Item的内容
 */
@Composable
fun <T> ComposeGridLayout(
    modifier: Modifier = Modifier,
    list: List<T>,
    rowCount: Int,
    horizontalSpace: Dp,
    verticalSpace: Dp,
    itemContent: @Composable (index: Int, item: T) -> Unit
) {
    // Rounds up so a partial last row is kept, e.g. 7 items with rowCount 3 gives 3 rows; an empty
    // list gives 0 rows. rowCount must be positive.
    val rows = ceil(list.size * 1.0f / rowCount).toInt()
    val columns = rowCount

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(rows) { row ->
            val isLastRow = row == rows - 1
            // The last row gets no bottom padding so spacing falls only between rows.
            Row(
                modifier = Modifier
                    .padding(bottom = if (isLastRow) 0.dp else verticalSpace)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                repeat(columns) { column ->
                    val index = row * columns + column
                    // Slots past the end of the list in the last row are skipped, leaving it short
                    // rather than padded.
                    if (index <= list.size -1) {
                        val item = list[index]
                        // Each cell takes an equal share of the row's width; in a short last row
                        // the cells there share it, so they come out wider. The last column gets
                        // no end padding so spacing falls only between items.
                        Box(
                            modifier = Modifier.weight(1f).padding(end = if (column < columns - 1) horizontalSpace else 0.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            itemContent(index, item)
                        }
                    }
                }
            }
        }
    }
}

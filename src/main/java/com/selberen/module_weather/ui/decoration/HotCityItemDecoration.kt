package com.selberen.module_weather.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selberen.library_common.util.dp2px

/**
 * Spacing of the hot-city grid: a gap between the columns and below each row.
 */
class HotCityItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without a GridLayoutManager, every item counts as being in one column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = parent.getChildAdapterPosition(view) % spanCount
        val space = dp2px(10)
        // Each column gives up an equal share of the gaps, so the cells keep one width.
        outRect.left = column * space / spanCount
        // With 3 columns and a 30 px gap, the lefts are 0, 10 and 20 and the rights are 20, 10 and
        // 0, so every cell loses 20.
        outRect.right = space - (column + 1) * space / spanCount
        outRect.bottom = space
    }
}

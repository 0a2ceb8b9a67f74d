package com.selberen.module_home.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selberen.library_common.util.dp2px

/**
 * Even gaps between the cells of the drama grid: the span's share of the gap on each side.
 */
class DramaItemDecoration : RecyclerView.ItemDecoration() {

    private val mGap = dp2px(10)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any layout manager other than a grid is treated as a single column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // With a 10 px gap and 2 spans, column 0 gets left 10 and right 5, and column 1 gets left
        // 5 and right 10. Both outer edges get 10, and the two halves of 5 meet as 10 in the
        // middle.
        outRect.left = mGap - column * mGap / spanCount
        outRect.right = (column + 1) * mGap / spanCount
        outRect.bottom = mGap
    }
}

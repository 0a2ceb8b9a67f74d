/*
 * Draws the memo section of the tools screen as a Compose extension on ToolsFragment. With no
 * memos it shows NoDataItemView, and a click on it opens MemoEditActivity. Otherwise a row holds
 * up to two memo tiles followed by a fixed add tile. Both paths open MemoEditActivity through the
 * fragment's context, but only the add tile logs an analytics event.
 */
package com.selberen.module_memo.ui.fragment.tools

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.JumpUtil
import com.selberen.library_database.bean.MemoDBBean
import com.selberen.module_memo.R
import com.selberen.module_memo.ui.activity.memo_edit.MemoEditActivity

@Composable
fun ToolsFragment.MemoToolItemViewContent(memoList: List<MemoDBBean>) {
    if (memoList.isEmpty()) {
        NoDataItemView(
            R.mipmap.memo_bg_memo_thumb,
            Color(0xffe2aa81),
            Color(0xffe0a274)
        ) {
            JumpUtil.toActivity(requireContext(), MemoEditActivity::class.java)
        }
    } else {
        // show at most the first two memos
        val filterList = memoList.toMutableList().let {
            if (it.size > 2) {
                // With five memos this keeps indices 0 and 1; subList is a view over the mutable
                // copy, so memoList itself is not changed.
                it.subList(0, 2)
            } else {
                it
            }
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Each MemoItemView gets the trimmed list and its index, not the memo itself.
            filterList.forEachIndexed { index, _ ->
                MemoItemView(filterList, index)
            }
            // The add tile always comes after the memos, so two memos give a row of three tiles.
            Box(
                modifier = Modifier
                    .size(95.dp, 140.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .border(0.5.dp, Color(0xffebd3b2), RoundedCornerShape(5.dp))
                    .clickable {
                        UMengHelper.onUMEvent(requireContext(), "click_add_memo")
                        JumpUtil.toActivity(requireContext(), MemoEditActivity::class.java)
                    },
                contentAlignment = Alignment.Center
            ) {
                ComposeImage(
                    Modifier.size(24.dp, 24.dp),
                    R.mipmap.memo_icon_tools_add_memo
                )
            }
        }
    }
}

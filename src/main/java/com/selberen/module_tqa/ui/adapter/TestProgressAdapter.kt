/*
 * Lists plain strings as titles in a progress item layout, and lets the caller reach the progress
 * bar inside a given row.
 */
package com.selberen.module_tqa.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_common.ui.view.loading.CustomProgressBar
import com.selberen.module_tqa.R

class TestProgressAdapter(val mContext: Context, list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.tqa_item_test_progress, list) {
    override fun convert(
        holder: BaseViewHolder,
        item: String
    ) {
        // 设置文本
        holder.getView<TextView>(R.id.mine_tv_title).text = item
    }

    /** 获取进度条  */
    fun getCpb(pos: Int): CustomProgressBar? {
        // Looks up the bar by row position and view id; when the lookup finds no view it returns
        // null, otherwise the view is cast to CustomProgressBar.
        val baseViewHolder = getViewByPosition(pos, R.id.mine_cpb)
        return if (baseViewHolder == null) null else baseViewHolder as CustomProgressBar
    }
}

package com.selberen.library_common.ui.adapter

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_common.R

/**
 * One text row per string of the list dialog. A tap on a row goes to the child-click listener
 * under the row's id ll_dialog_list, which ListDialog uses to report the picked position.
 */
class DialogListAdapter(val mContext: Context, list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_item_dialog_list, list.toMutableList()) {

    init {
        // Without registering the row id, taps on rows would not reach the child-click listener.
        addChildClickViewIds(R.id.ll_dialog_list)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The item layout must contain a TextView with the id tv.
        holder.getView<TextView>(R.id.tv).text = item
    }
}

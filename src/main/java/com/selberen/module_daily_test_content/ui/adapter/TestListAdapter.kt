/*
 * Binds a list of Ints to rows of the dtc_item_list layout; convert sets nothing, so each row
 * shows the layout as it was inflated.
 */
package com.selberen.module_daily_test_content.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.module_daily_test_content.R

class TestListAdapter(list: MutableList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.dtc_item_list, list) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.apply {

        }
    }
}

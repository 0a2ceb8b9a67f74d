/*
 * Shows each stored search history entry as a button labelled with its title. The buttons are
 * registered for child clicks, so the host's child click listener gets the tapped position and can
 * look up the entry in the adapter's data.
 */
package com.selberen.module_mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_database.bean.YszsSearchHistoryDBBean
import com.selberen.module_mine.R

class YszsSearchHistoryAdapter(list: MutableList<YszsSearchHistoryDBBean>) : BaseQuickAdapter<YszsSearchHistoryDBBean, BaseViewHolder>(R.layout.mine_item_yszs_search_history, list) {

    init {
        addChildClickViewIds(R.id.mine_item_btn_search_history)
    }

    override fun convert(holder: BaseViewHolder, item: YszsSearchHistoryDBBean) {
        val button = holder.getView<CustomButton>(R.id.mine_item_btn_search_history)
        button.text = item.title
    }

}

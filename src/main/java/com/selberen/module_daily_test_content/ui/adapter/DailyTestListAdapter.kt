/*
 * Binds each daily test item into a row of the dtc_item_daily_test layout, and BaseQuickAdapter
 * calls convert once for every row it binds. The title, the view count and the thumbnail come
 * straight from the item's fields, and the image is loaded with Glide's AUTOMATIC disk cache
 * strategy.
 */
package com.selberen.module_daily_test_content.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_common.util.GlideUtil
import com.selberen.module_daily_test_content.R

class DailyTestListAdapter(list: MutableList<DailyTestBean.DataBean>) :
    BaseQuickAdapter<DailyTestBean.DataBean, BaseViewHolder>(R.layout.dtc_item_daily_test, list) {

    override fun convert(holder: BaseViewHolder, item: DailyTestBean.DataBean) {
        holder.apply {
            val tvTitle = getView<TextView>(R.id.dtc_tv_title)
            val tvTestCount = getView<TextView>(R.id.dtc_tv_test_count)
            val ivThumb = getView<ImageView>(R.id.dtc_iv_thumb)
            tvTitle.text = item.title
            // The count comes first and a fixed suffix follows it, so a haveSeen of 120 shows as
            // 120 followed by that text.
            tvTestCount.text = "${item.haveSeen}人已测过"
            GlideUtil.loadNetImage(ivThumb, item.img, DiskCacheStrategy.AUTOMATIC)
        }
    }

}

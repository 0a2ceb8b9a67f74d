/*
 * Binds drama items into home_item_drama rows, showing cover, title, type and a popularity label.
 */
package com.selberen.module_home.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.StringUtil
import com.selberen.module_home.R

class DramaAdapter(list: MutableList<DJXDrama>) :
    BaseQuickAdapter<DJXDrama, BaseViewHolder>(R.layout.home_item_drama, list) {

    override fun convert(holder: BaseViewHolder, item: DJXDrama) {
        val ivThumb = holder.getView<ImageView>(R.id.home_iv_thumb)
        val tvTitle = holder.getView<TextView>(R.id.home_tv_title)
        val tvType = holder.getView<TextView>(R.id.home_tv_type)
        val tvHot = holder.getView<TextView>(R.id.home_tv_hot)

        // The cover loads through GlideUtil with DiskCacheStrategy.NONE, so Glide keeps no disk
        // copy of it.
        GlideUtil.loadNetImage(ivThumb, item.coverImage, DiskCacheStrategy.NONE)
        tvTitle.text = item.title
        tvType.text = item.type
        // Counts below 10000 show as plain integers; larger ones are divided by 10000, formatted
        // by StringUtil.float2PlainString and suffixed with 万, so 25000 becomes 2.5 before
        // formatting.
        val hot = if (item.favoriteCount < 10000) {
            item.favoriteCount.toString()
        } else {
            StringUtil.float2PlainString(item.favoriteCount.toFloat().div(10000.0f)) + "万"
        }
        // The 热度 suffix is added in both cases.
        tvHot.text = "${hot}热度"

    }
}

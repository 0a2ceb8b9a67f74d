/*
 * Binds each banner page's image URL string into the item layout's ImageView through GlideUtil,
 * with disk caching turned off so loaded images are not written to the disk cache.
 */
package com.selberen.library_business.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selberen.library_business.R
import com.selberen.library_common.util.GlideUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SimpleBannerAdapter : BaseBannerAdapter<String>() {

    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        val imageView = holder.findViewById<ImageView>(R.id.business_iv_banner)
        GlideUtil.loadNetImage(imageView, data, DiskCacheStrategy.NONE)
    }

    override fun getLayoutId(viewType: Int): Int {
        // Every viewType gets this same layout, so all pages share one item view.
        return R.layout.business_item_simple_banner
    }
}

/*
 * Binds banner items given as image URL strings into a shared banner item layout, loading each
 * image through GlideUtil.
 */
package com.selberen.library_business.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selberen.library_business.R
import com.selberen.library_common.util.GlideUtil
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SimpleNetImageBannerAdapter: BaseBannerAdapter<String>() {
    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        // The !! requires the layout to contain business_iv_banner; DiskCacheStrategy.NONE keeps
        // these images out of Glide's disk cache.
        GlideUtil.loadNetImage(holder.findViewById<ImageView>(R.id.business_iv_banner)!!, data, DiskCacheStrategy.NONE)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.business_item_simple_banner
    }
}

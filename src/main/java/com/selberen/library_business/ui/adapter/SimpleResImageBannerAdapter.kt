/*
 * Binds banner items given as drawable resource ids into the same item layout as the URL banner
 * adapter.
 */
package com.selberen.library_business.ui.adapter

import android.widget.ImageView

import com.selberen.library_business.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SimpleResImageBannerAdapter: BaseBannerAdapter<Int>() {
    override fun bindData(holder: BaseViewHolder<Int>, data: Int, position: Int, pageSize: Int) {
        // Each Int is passed straight to setImageResource, so it must be a valid drawable id.
        holder.findViewById<ImageView>(R.id.business_iv_banner).setImageResource(data)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.business_item_simple_banner
    }
}

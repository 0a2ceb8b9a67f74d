/*
 * Shows MryyBean items as rows that each hold an image, a like count and a like icon. convert
 * draws each row from the item's isPraise and praiseNum, and loads the image with Glide's NONE
 * disk cache strategy. praise changes the views of a row already on screen, looked up by position,
 * without rebinding it.
 */
package com.selberen.module_daily_test_content.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_common.util.GlideUtil
import com.selberen.module_daily_test_content.R

class MryyListAdapter (list: MutableList<MryyBean.DataBean>) : BaseQuickAdapter<MryyBean.DataBean, BaseViewHolder>(R.layout.dtc_item_mryy, list) {

    init {
        // Registers the like icon as a child click view, so BaseQuickAdapter passes taps on it to
        // any child click listener set on this adapter.
        addChildClickViewIds(R.id.dtc_iv_like)
    }

    override fun convert(holder: BaseViewHolder, item: MryyBean.DataBean) {
        holder.apply {
            val ivThumb = getView<ImageView>(R.id.dtc_iv_thumb)
            val tvLikeCount = getView<TextView>(R.id.dtc_tv_like_count)
            val ivLike = getView<ImageView>(R.id.dtc_iv_like)

            if (item.isPraise) {
                // 用户已点赞
                ivLike.setImageResource(R.mipmap.dtc_icon_mryy_like)
            } else {
                // 用户未点赞
                ivLike.setImageResource(R.mipmap.dtc_icon_mryy_unlike)
            }

            tvLikeCount.text = item.praiseNum.toString()
            GlideUtil.loadNetImage(ivThumb, item.fenxiangImg, DiskCacheStrategy.NONE)
        }
    }

    /**
     * Only the row's views change here; the item's isPraise and praiseNum keep their old values.
     */
    fun praise(idx: Int, likeCount: Int) {
        val tvLikeCount = getViewByPosition(idx, R.id.dtc_tv_like_count) as TextView
        val ivLike = getViewByPosition(idx, R.id.dtc_iv_like) as ImageView
        tvLikeCount.text = likeCount.toString()
        ivLike.setImageResource(R.mipmap.dtc_icon_mryy_like)
    }

}

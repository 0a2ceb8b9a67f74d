/*
 * Builds one bitmap that lays a snapshot of shareView over a cropped snapshot of a background
 * view. The result is sized to the screen width and the share view's current height. Both views
 * are first turned into bitmaps and shown in two ImageViews stacked in an off-screen FrameLayout.
 * That layout is then measured and laid out by hand and rendered with BitmapUtil.view2Bitmap.
 */
package com.selberen.library_business.helper

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.ScreenUtil
import kotlin.jvm.JvmStatic

//微信时，多页面分享时的合成图，一页分享内容的辅助类
class OnePageShareWxImageHelper {
    companion object {
        @JvmStatic
        fun shareViewAddBg(
            context: Context,
            shareView: View,
            ivBgView: ImageView
        ): Bitmap? {
            val frameLayout = FrameLayout(context)
            frameLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only a view without a parent gets new params; an attached view keeps the ones its
            // parent gave it.
            if (shareView.parent == null) {
                shareView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            //使用ivBgView作为分享背景
            val imageViewBg = ImageView(context)
            imageViewBg.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The background fills the whole frame, and CENTER_CROP scales it to cover the frame,
            // cutting off whatever overflows.
            imageViewBg.setImageBitmap(BitmapUtil.view2Bitmap(ivBgView))
            imageViewBg.scaleType = ImageView.ScaleType.CENTER_CROP
            //对分享view生成bitmap
            val imageViewItem = ImageView(context)
            imageViewItem.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            imageViewItem.setImageBitmap(BitmapUtil.view2Bitmap(shareView))
            imageViewItem.scaleType = ImageView.ScaleType.CENTER_CROP
            //加入
            frameLayout.addView(imageViewBg)
            // Added after the background, so the share content is drawn on top. The frame is never
            // attached to a window, so the measure and layout calls below are what give it a size.
            // shareView.height is read as it stands, so the share view needs a finished layout
            // pass for the result to have any height.
            frameLayout.addView(imageViewItem)
            //计算布局位置宽高
            frameLayout.measure(
                View.MeasureSpec.makeMeasureSpec(
                    ScreenUtil.getScreenWidth(),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    shareView.height,
                    View.MeasureSpec.EXACTLY
                )
            )
            //设置布局位置宽高
            frameLayout.layout(
                0,
                0,
                ScreenUtil.getScreenWidth(),
                shareView.height
            )
            //生成整体bitmap
            return BitmapUtil.view2Bitmap(frameLayout)
        }
    }
}

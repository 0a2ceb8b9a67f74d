/*
 * Reads color resources and builds a screen-sized bitmap filled with one color, taking its size
 * from ScreenUtil.
 */
package com.selberen.library_common.util

import android.content.Context
import android.graphics.Bitmap

/**
 * 颜色工具类
 */
class ColorUtil {

    companion object {

        /**
         * 获取资源颜色  如 R.color.white
         */
        @JvmStatic
        fun getResourceColor(context: Context?, resId:Int): Int {
            if (context!=null) {
                return context.getColor(resId)
            }
            // A null context yields 0, which as ARGB is fully transparent black and cannot be told
            // apart from a resource of that color.
            return 0
        }

        /**
         * 将颜色转换为屏幕大小的位图
         */
        @JvmStatic
        fun color2ScreenBitmap(color: Int): Bitmap {
            val width: Int = ScreenUtil.getScreenWidth()
            val height: Int = ScreenUtil.getScreenHeight()
            val bitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Every pixel, including its alpha, is set to color.
            bitmap.eraseColor(color)
            return bitmap
        }
    }

}

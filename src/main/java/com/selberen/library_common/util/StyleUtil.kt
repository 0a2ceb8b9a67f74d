/*
 * Sets margins, padding, width and height from dp values, converting each through ScreenUtil.dp2px
 * and truncating to whole pixels with toInt. The array overloads first pass their input through
 * AlgorithmUtil.formatStyleFloatArray and then read indices 0 to 3, so that result must hold at
 * least four values. The single-value overloads apply one size to all four sides.
 */
package com.selberen.library_common.util

import android.view.View
import android.view.ViewGroup

/**
 * 设置布局参数格式工具
 */

class StyleUtil {
    companion object {

        /**
         * 设置外边距
         * @param lp 布局参数
         * @param margins 上下左右外边距长度（可使用缩写）
         */
        fun setMargin(
            lp: ViewGroup.MarginLayoutParams,
            margins: FloatArray
        ) {
            // Converted pixel values are written back into the array returned by
            // formatStyleFloatArray before they are read.
            val marginsF = AlgorithmUtil.formatStyleFloatArray(margins)
            marginsF.forEachIndexed { index, _ ->
                marginsF[index] = ScreenUtil.dp2px(marginsF[index])
            }
            // Indices 0 to 3 go to setMargins' left, top, right and bottom parameters in that
            // order; toInt truncates, so 10.7 px becomes 10.
            lp.setMargins(
                marginsF[0].toInt(),
                marginsF[1].toInt(),
                marginsF[2].toInt(),
                marginsF[3].toInt()
            )
        }

        fun setMargin(
            lp: ViewGroup.MarginLayoutParams,
            margin: Float
        ) {
            val marginsF = ScreenUtil.dp2px(margin).toInt()
            lp.setMargins(marginsF, marginsF, marginsF, marginsF)
        }

        /**
         * 设置内边距
         * @param view 拥有setPadding方法的view
         * @param paddings 上下左右内边距长度（可使用缩写）
         */
        fun setPadding(
            view: View,
            paddings: FloatArray
        ) {
            // Same conversion and index order as setMargin, here mapped to the view's left, top,
            // right and bottom padding.
            val paddingsF = AlgorithmUtil.formatStyleFloatArray(paddings)
            paddingsF.forEachIndexed { index, _ ->
                paddingsF[index] = ScreenUtil.dp2px(paddingsF[index])
            }
            view.setPadding(
                paddingsF[0].toInt(),
                paddingsF[1].toInt(),
                paddingsF[2].toInt(),
                paddingsF[3].toInt()
            )
        }

        fun setPadding(
            view: View,
            padding: Float
        ) {
            val paddingsF = ScreenUtil.dp2px(padding).toInt()
            view.setPadding(paddingsF, paddingsF, paddingsF, paddingsF)
        }

        /**
         * 设置宽度
         * @param lp 布局参数
         * @param width dp宽度（适屏尺寸）
         */
        fun setWidth(
            lp: ViewGroup.LayoutParams,
            width: Float
        ) {
            // Only the params object changes; the view picks up the width when it is next laid out
            // with these params.
            lp.width = ScreenUtil.dp2px(width).toInt()
        }

        /**
         * 设置高度
         * @param lp 布局参数
         * @param height dp高度（适屏尺寸）
         */
        fun setHeight(
            lp: ViewGroup.LayoutParams,
            height: Float
        ) {
            lp.height = ScreenUtil.dp2px(height).toInt()
        }
    }
}

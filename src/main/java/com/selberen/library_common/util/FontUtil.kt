/*
 * Measures text for custom drawing: its bounds, its width, a line-break index, its font metrics,
 * and the offset from a vertical center to the baseline. Each measuring method uses the caller's
 * Paint as it is when one is given. Otherwise it builds a temporary anti-aliased Paint from
 * textSize and isBold, so those two arguments are ignored whenever a Paint is passed.
 */
package com.selberen.library_common.util

import android.graphics.Paint
import android.graphics.Rect

class FontUtil {
    companion object {

        /**
         * 获取文本的边界
         * @return Rect 文本边界，文本为空时返回 null
         */
        @JvmStatic
        fun getTextBounds(text: String, textPaint: Paint? = null, textSize: Float = 0f, isBold: Boolean = false): Rect? {
            if (text.isEmpty()) return null

            return if (textPaint != null) {
                val rect = Rect()
                textPaint.getTextBounds(text, 0, text.length, rect)
                rect
            } else {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    this.textSize = textSize
                    isFakeBoldText = isBold
                }
                val rect = Rect()
                paint.getTextBounds(text, 0, text.length, rect)
                rect
            }
        }

        /**
         * 测量文本的宽度
         * @return Float 宽度
         */
        @JvmStatic
        fun measureText(text: String, textPaint: Paint? = null, textSize: Float = 0f, isBold: Boolean = false): Float {
            return if (text.isEmpty()) 0f else {
                if (textPaint != null) {
                    textPaint.measureText(text)
                } else {
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        this.textSize = textSize
                        isFakeBoldText = isBold
                    }.measureText(text)
                }
            }
        }

        /**
         * 文本分行
         * @return Int 分行的字符索引（第二行的起始字符）
         */
        @JvmStatic
        fun breakText(text: String, maxWidth: Float, textPaint: Paint): Int {
            return if (text.isEmpty()) 0 else {
                // Measures longer and longer prefixes and stops at the first one whose width is
                // not below maxWidth, returning that prefix's length. If every prefix shorter than
                // the whole text fits, it returns text.length, and one-character text returns 1
                // without measuring anything. Example with 10px characters: "abc" with maxWidth 15
                // returns 2, because "ab" measures 20, and with maxWidth 25 it returns 3.
                var i = 1
                while (i <= text.length - 1) {
                    val s = text.substring(0, i)
                    if (textPaint.measureText(s) < maxWidth) i++
                    else break
                }
                i
            }
        }

        /**
         * 获取文本的font metrics
         * @return 文本的[Paint.FontMetrics]
         */
        @JvmStatic
        fun getFontMetrics(textPaint: Paint? = null, textSize: Float = 0f, isBold: Boolean = false): Paint.FontMetrics {
            return if (textPaint != null) {
                textPaint.fontMetrics
            } else {
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    this.textSize = textSize
                    isFakeBoldText = isBold
                }.fontMetrics
            }
        }

        /**
         * 获取文本中心点到其 baseLine 的距离
         * @return Float 距离
         */
        @JvmStatic
        fun getCenterToBaseLine(fm: Paint.FontMetrics): Float {
            // top is negative above the baseline, so this equals -(top + bottom) / 2, and adding
            // it to a center y gives the baseline y. Example: top -40 and bottom 10 give 50 / 2 -
            // 10 = 15.
            return (fm.bottom - fm.top) / 2 - fm.bottom
        }
    }
}

/*
 * Inserts newline characters into a string so that each line fits a given pixel width at a given
 * text size, measured with an Android Paint, and it moves each break back to the last space so a
 * word is not split. One static method does all the work and keeps no state between calls.
 */
package com.selberen.library_business.handler

import android.graphics.Paint

class YiJiTextHandler {
    companion object {
        /**
         * 处理宜忌的换行
         */
        @JvmStatic
        fun handleYiJiWrap(content: String, textSize: Float, textWidth: Float): String {
            //处理宜忌不合理态
            if (textSize <= 0 || textWidth <= 0) {
                return content
            }
            val paint = Paint()
            paint.isAntiAlias = true
            paint.textSize = textSize
            val buffer = StringBuffer()
            var start = 0
            var end: Int
            while (start < content.length) {
                val subContent = content.substring(start, content.length)
                val len = paint.breakText(subContent, false, textWidth, null)
                // A len of 0 would leave start unchanged and loop forever, so the rest is appended
                // as one piece and the loop stops; the final piece gets no trailing newline.
                if (len == subContent.length || len == 0) {
                    buffer.append(subContent)
                    break
                }
                end = start + len
                var line = content.substring(start, end)
                if (!line.endsWith(" ")) {
                    //防止单词断开，比如June变成Ju\nne,,,
                    val index = line.lastIndexOf(" ")
                    if (index >= 0) {
                        // For "Good in June" (12 chars) the space is at 7 and gap is 5, so the
                        // line becomes "Good in" and end moves back by 4 to start+8. The space at
                        // start+7 is dropped and the next line begins at "June".
                        val gap = line.length - index
                        line = line.substring(0, line.length - gap)
                        end -= gap - 1
                    }
                }
                buffer.append("$line\n")
                start = end
            }
            return buffer.toString()
        }
    }
}

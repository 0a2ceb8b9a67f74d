/*
 * Reflows text for a given font size and width by inserting newlines, and prefers to break at
 * spaces. Each pass measures, using FontUtil.breakText and a Paint set to textSize, how many
 * characters of the remaining text fit. It then cuts back to the last space in that span.
 */
package com.selberen.library_business.handler

import android.graphics.Paint

import com.selberen.library_common.util.FontUtil

/**
 * @Description 文字内容分割
 */
class TextSpaceSplitHandler {
    companion object {
        /***
          @params
          content:文字内容
          textSize：字体大小
          textWidth：容器宽度
         *@desc 对文字内容进行进行分割处理，使其按照容器的宽度自动换行，空格算断行标志，分割后文字内容遵照容器宽度，每行自动添加换行符
         */

        @JvmStatic
        fun handleTextSpaceWrap(
            content: String,
            textSize: Float,
            textWidth: Float
        ): String {
            // A non-positive size or width returns content unchanged.
            if (textSize <= 0 || textWidth <= 0) return content
            var i: Int
            var j: Int
            val text = StringBuffer()
            val p = Paint()
            p.isAntiAlias = true
            p.textSize = textSize
            i = 0
            while (i < content.length) {
                //取出剩余的字符串
                val temstr = content.substring(i, content.length)
                /*逐个抽取判断，按照控件的大小自动换行*/
                j = FontUtil.breakText(temstr, textWidth, p)

                // 表示剩余字符串的最后一段
                if (j == temstr.length || j == 0) {
                    /*如果以空格结尾先去掉空格*/
                    if (temstr.endsWith(" ")) {
                        text.append(temstr.substring(0, temstr.length - 1))
                    } else {
                        text.append(temstr)
                    }
                    break
                } else {
                    /* 继续截取字符串 */
                    val temstr1 = content.substring(i, j + i)
                    var tem1: String
                    /*以空格结尾先去掉空格*/
                    if (temstr1.endsWith(" ")) {
                        tem1 = temstr1.substring(0, temstr1.length - 1)
                        // A span that ends in a space drops that space, and the next line starts
                        // right after it.
                        j += i
                    } else {
                        tem1 = temstr1
                        /*不是以空格结尾的先找到倒数第几个位置有空格*/
                        /*然后用总长度字符串减去找到的空格下标称为新的j*/
                        val posi = tem1.lastIndexOf(" ")
                        if (posi != -1) {
                            val haspisi = tem1.length - posi
                            // Example: with i=0 and the span "ab cd" (j=5), the last space is at
                            // 2, so haspisi is 3. The line becomes "ab" and j becomes 3, so the
                            // next pass starts at "cd".
                            j = j + i - (haspisi - 1)
                            tem1 = tem1.substring(0, tem1.length - haspisi)
                        } else {//整段不含空格，直接追加剩余内容
                            // A span with no space is never broken: all remaining text is appended
                            // unwrapped and the loop stops.
                            text.append(temstr)
                            break
                        }
                    }
                    text.append(tem1 + "\n")
                    i = j
                }
            }
            return text.toString()
        }
    }
}

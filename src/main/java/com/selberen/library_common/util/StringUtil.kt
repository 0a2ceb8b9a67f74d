/*
 * Independent string helpers: number-to-text conversion without trailing zeros, phone masking,
 * text extraction between two markers, zero padding, and a generator that logs distinct random
 * strings through LogUtil.
 */
package com.selberen.library_common.util

import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class StringUtil {
    companion object {

        @JvmStatic
        fun formatFloatString(f: Float): String {
            // Trims trailing zeros, then one trailing dot, from Float.toString. For example,
            // '10.0' loses '0', then '.', giving '10'. The break after the dot keeps the integer's
            // own zeros.
            var st: String = f.toString()
            while (st.length > 1) {
                if (st.endsWith('0')) {
                    st = st.substring(0, st.length - 1)
                    continue
                } else if (st.endsWith('.')) {
                    st = st.substring(0, st.length - 1)
                }
                break
            }
            return st
        }

        @JvmStatic
        fun float2PlainString(
            num: Float
        ): String = float2PlainString(num.toDouble())

        @JvmStatic
        fun float2PlainString(
            num: Double,
            format: String = "0.00",
            isErasePercentile: Boolean = false
        ): String {
            if (num == 0.0) {
                return "0"
            }
            // With isErasePercentile, values of at least 0.1 are cut, not rounded, to one decimal:
            // 3.47 gives 34 / 10 = 3.4. Smaller values pass through.
            val dropSmall = if (isErasePercentile && num >= 0.1f) {
                ((num * 10).toInt() / 10.toFloat()).toDouble()
            } else {
                num
            }
            // Locale.ROOT keeps '.' as the separator so toBigDecimal can parse the text. 2.0
            // formats as '2.00' and returns '2'. toPlainString turns the stripped 1E+2 back into
            // '100'.
            val formatStr = DecimalFormat("#$format", DecimalFormatSymbols(Locale.ROOT)).format(dropSmall)
            return formatStr.toBigDecimal().stripTrailingZeros().toPlainString()
        }

        @JvmStatic
        fun hidePhoneMiddleNumber(
            phone: String
        ): String {
            // Shorter strings come back unmasked; otherwise indices 3 to 6 become four asterisks:
            // '12345678901' gives '123****8901'.
            if (phone.length < 11) return phone
            return "${phone.substring(0, 3)}****${phone.substring(7, phone.length)}"
        }

        @JvmStatic
        fun printAliboRandomStringByCharArray() {
            val dict = charArrayOf(
                'ء', 'ي', 'ه', 'و', 'ا', 'ن', 'ل', 'م', 'ك', 'ف', 'ق', 'ل', 'غ',
                'ع', 'ظ', 'ط', 'ص', 'ش', 'س', 'ز', 'ض', 'ر', 'ذ', 'ر', 'خ', 'د',
                'ج', 'ث', 'ت', 'ب', 'ا', 'ح'
            )
            val secureRandom = SecureRandom()
            val result = mutableListOf<String>()
            // Each of the 1000 rounds draws 1 to 15 characters from the 32-entry table. Only
            // strings not seen before are logged, so fewer than 1000 lines can appear.
            repeat(1000) {
                val length = secureRandom.nextInt(15) + 1
                val sb = StringBuilder()
                repeat(length) {
                    sb.append(dict[secureRandom.nextInt(32)])
                }
                val randomString = sb.toString()
                if (!result.contains(randomString)) {
                    result.add(randomString)
                    LogUtil.log(
                        "printRandomStringByCharArray",
                        randomString + "\n"
                    )
                }
            }
        }

        /**
         * 取字符串中间的某段文字
         * @param str 原文
         * @param start 起始文字
         * @param end 结束文字
         * @return 返回中间文字（不包含起止文字）
         */
        @JvmStatic
        fun getStringMiddle(str: String, start: String, end: String): String {
            if (str.isEmpty()) return ""
            if (start.isEmpty() && end.isEmpty()) return str
            // Only the first occurrence of start counts; an empty start begins at index 0.
            val startIndex = if (start.isNotEmpty()) {
                val index = str.indexOf(start)
                // 找不到起始文字
                if (index < 0) return ""
                index + start.length
            } else {
                0
            }
            val endIndex = if (end.isNotEmpty()) {
                // end is searched from after start; a missing end gives -1, and the check below
                // returns ''. ('a[b]c', '[', ']') gives indices 2 and 3, returning 'b'.
                str.indexOf(end, startIndex)
            } else {
                str.length
            }
            if (endIndex <= startIndex) return ""
            return str.substring(startIndex, endIndex)
        }

        @JvmStatic
        fun completeZero(num: Int): String {
            // Only values below 10 get a leading zero: 7 gives '07', 12 stays '12'.
            return if (num < 10) "0$num" else "$num"
        }
    }
}

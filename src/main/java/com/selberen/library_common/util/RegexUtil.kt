/*
 * Checks strings against fixed formats with regular expressions: an 11-digit number, a 7- or
 * 8-character code, and a run of Chinese characters. Each check is stateless and compiles its
 * pattern on every call.
 */
package com.selberen.library_common.util

import java.util.regex.Pattern

class RegexUtil {

    companion object {

        @JvmStatic
        fun isPhone(phone: String): Boolean {
            // Matches exactly 11 digits: a 1, then a digit from 3 to 9, then nine more.
            // "13812345678" passes and "12812345678" fails.
            val p = Pattern.compile("^(1[3-9])\\d{9}$")
            val m = p.matcher(phone)
            return m.matches()
        }

        @JvmStatic
        fun isCardNumber(cardNumber: String): Boolean {
            val p = Pattern.compile(
                "^(([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-HJ-NP-Z](([0-9]{5}[ADF])|([ADF]([A-HJ-NP-Z0-9])[0-9]{4})))|" +
                        "([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-HJ-NP-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳使领]))$"
            )
            val m = p.matcher(cardNumber)
            return m.matches()
        }

        @JvmStatic
        fun isChineseString(str: String): Boolean {
            if (str.isBlank()) {
                return false
            }
            val mystr = str.trim()
            for (i in 0 until mystr.length) {
                val temp = mystr[i].toString()
                // Every character must lie in U+4E00 to U+9FA5 of the CJK Unified Ideographs, so
                // an inner space, digit or punctuation mark gives false.
                if (!temp.matches(Regex("[\u4e00-\u9fa5]"))) {
                    return false
                }
            }
            return true
        }

    }

}

/*
 * Maps the twelve zodiac sign names to pinyin keys and to month.day date ranges, and finds the
 * sign for a given month and day. All three methods use the same sign strings, so getXingZuo's
 * result can be passed straight to the other two.
 */
package com.selberen.library_business.util

class XingZuoUtil {
    companion object {
        @JvmStatic
        fun getXingZuoName(xz: String): String {
            // Unrecognised input, including the empty string getXingZuo returns for a bad month,
            // falls back to baiyang.
            return when (xz) {
                "水瓶座" -> "shuiping"
                "双鱼座" -> "shuangyu"
                "白羊座" -> "baiyang"
                "金牛座" -> "jinniu"
                "双子座" -> "shuangzi"
                "巨蟹座" -> "juxie"
                "狮子座" -> "shizi"
                "处女座" -> "chunv"
                "天秤座" -> "tiancheng"
                "天蝎座" -> "tianxie"
                "射手座" -> "sheshou"
                "摩羯座" -> "mojie"
                else -> "baiyang"
            }
        }

        @JvmStatic
        fun getXingZuoDate(xz: String): String {
            // Each range reads MM.DD-MM.DD. The 摩羯座 range 12.22-01.19 wraps across the year end.
            return when (xz) {
                "水瓶座" -> "01.20-02.18"
                "双鱼座" -> "02.19-03.20"
                "白羊座" -> "03.21-04.19"
                "金牛座" -> "04.20-05.20"
                "双子座" -> "05.21-06.21"
                "巨蟹座" -> "06.22-07.22"
                "狮子座" -> "07.23-08.22"
                "处女座" -> "08.23-09.22"
                "天秤座" -> "09.23-10.23"
                "天蝎座" -> "10.24-11.22"
                "射手座" -> "11.23-12.21"
                "摩羯座" -> "12.22-01.19"
                else -> "0321-0419"
            }
        }

        @JvmStatic
        fun getXingZuo(month: Int, day: Int): String {
            // Each month splits at a cutoff day that matches the ranges above. For month 3, day 20
            // gives 双鱼座 and day 21 gives 白羊座. Day is not range-checked, and a month outside 1–12
            // returns an empty string.
            return when(month) {
                1 -> { if (day<=19) "摩羯座" else "水瓶座"}
                2 -> { if (day<=18) "水瓶座" else "双鱼座"}
                3 -> { if (day<=20) "双鱼座" else "白羊座"}
                4 -> { if (day<=19) "白羊座" else "金牛座"}
                5 -> { if (day<=20) "金牛座" else "双子座"}
                6 -> { if (day<=21) "双子座" else "巨蟹座"}
                7 -> { if (day<=22) "巨蟹座" else "狮子座"}
                8 -> { if (day<=22) "狮子座" else "处女座"}
                9 -> { if (day<=22) "处女座" else "天秤座"}
                10 -> { if (day<=23) "天秤座" else "天蝎座"}
                11 -> { if (day<=22) "天蝎座" else "射手座"}
                12 -> { if (day<=21) "射手座" else "摩羯座"}
                else -> ""
            }
        }
    }
}

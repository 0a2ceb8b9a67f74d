/*
 * Turns weather conditions from three input forms into one shared integer type, then turns that
 * type into an icon resource or a Chinese description. Chinese descriptions, uppercase English
 * condition names and numeric codes each have their own mapping into types 1 to 19. Any unmatched
 * input falls back to type 9. The type is the only value passed onward: type2ImageResId picks a
 * mipmap icon and type2WeatherStr picks display text, and both give the type-9 result for unknown
 * types. Every method is a stateless companion function marked @JvmStatic, so Java callers can
 * invoke them on the class directly.
 */
package com.selberen.module_weather.helper

import com.selberen.module_weather.R

class WeatherHelper {

    companion object {

        /***
         * 根据天气描述获取天气类型
         */
        @JvmStatic
        fun weatherStr2Type(weather: String): Int {
            // Matching needs the whole string to equal a case, so an empty string, padded text or
            // a longer phrase returns 9. The single-character rain text maps to 2, the same type
            // as "中雨".
            return when (weather) {
                "晴" -> 9
                "雨" -> 2
                "小雨" -> 1
                "中雨" -> 2
                "大雨" -> 3
                "暴雨" -> 4
                "大暴雨" -> 5
                "特大暴雨" -> 5
                "雷阵雨" -> 7
                "雪" -> 12
                "小雪" -> 11
                "中雪" -> 12
                "大雪" -> 13
                "暴雪" -> 14
                "雨夹雪" -> 11
                "阴" -> 10
                "多云" -> 8
                "沙尘暴" -> 16
                else -> 9
            }
        }

        /**
         * Keyed by uppercase English condition names, and matching is case-sensitive, so
         * "clear_day" returns 9. Day and night variants share a type, and all three haze levels
         * plus FOG collapse to 15, so time of day and haze intensity are lost.
         */
        @JvmStatic
        fun weatherEnStr2Type(weather: String): Int {
            return when (weather) {
                "CLEAR_DAY" -> 9
                "CLEAR_NIGHT" -> 9
                "PARTLY_CLOUDY_DAY" -> 8
                "PARTLY_CLOUDY_NIGHT" -> 8
                "CLOUDY" -> 10
                "LIGHT_HAZE" -> 15
                "MODERATE_HAZE" -> 15
                "HEAVY_HAZE" -> 15
                "LIGHT_RAIN" -> 1
                "MODERATE_RAIN" -> 2
                "HEAVY_RAIN" -> 3
                "STORM_RAIN" -> 4
                "FOG" -> 15
                "LIGHT_SNOW" -> 11
                "MODERATE_SNOW" -> 12
                "HEAVY_SNOW" -> 13
                "STORM_SNOW" -> 14
                "DUST" -> 17
                "SAND" -> 18
                "WIND" -> 19
                else -> 9
            }
        }

        /***
         * 根据天气类型获取图片id
         */
        @JvmStatic
        fun type2ImageResId(type: Int): Int {
            val imageResId: Int
            // Types 15 to 19 (haze, dust, sand, wind) share the overcast icon, while all rain
            // types share one icon and all snow types another.
            when (type) {
                // Type 6 has an icon here, but only int2Type can produce it (from code 3); neither
                // string mapping returns 6.
                1 -> imageResId = R.mipmap.weather_icon_xiaoyu
                2 -> imageResId = R.mipmap.weather_icon_xiaoyu
                3 -> imageResId = R.mipmap.weather_icon_xiaoyu
                4 -> imageResId = R.mipmap.weather_icon_xiaoyu
                5 -> imageResId = R.mipmap.weather_icon_xiaoyu
                6 -> imageResId = R.mipmap.weather_icon_xiaoyu
                7 -> imageResId = R.mipmap.weather_icon_xiaoyu
                8 -> imageResId = R.mipmap.weather_icon_duoyun
                9 -> imageResId = R.mipmap.weather_icon_qingtian
                10 -> imageResId = R.mipmap.weather_icon_yintian
                11 -> imageResId = R.mipmap.weather_icon_xiaxue
                12 -> imageResId = R.mipmap.weather_icon_xiaxue
                13 -> imageResId = R.mipmap.weather_icon_xiaxue
                14 -> imageResId = R.mipmap.weather_icon_xiaxue
                15, 16, 17, 18, 19 -> imageResId = R.mipmap.weather_icon_yintian
                else -> imageResId = R.mipmap.weather_icon_qingtian
            }
            return imageResId
        }

        /***
         * 天气代码转自定义type
         */
        @JvmStatic
        fun int2Type(i:Int):Int {
            // Several codes share a type: 6, 7, 19 and 301 all give 1, and 24 gives 4 like code
            // 10. Unlisted codes, such as 21 to 23, 32 to 52, or negatives, return 9, the same as
            // code 0.
            when (i) {
                0 -> return 9
                1 -> return 8
                2 -> return 10
                3 -> return 6
                4,5 -> return 7
                6,7,19 -> return 1
                8,13 -> return 2
                9 -> return 3
                10 -> return 4
                11,12 -> return 5
                14 -> return 11
                15 -> return 12
                16 -> return 13
                17 -> return 14
                18 -> return 15
                20 -> return 16
                24 -> return 4
                25 -> return 5
                26 -> return 11
                27 -> return 12
                28 -> return 13
                29 -> return 17
                30 -> return 18
                31 -> return 16
                53 -> return 15
                301 -> return 1
                302 -> return 11
                else -> return 9
            }
        }

        /***
         * 根据天气类型获取描述
         */
        @JvmStatic
        fun type2WeatherStr(type: Int): String {
            // Type 9 has no case and returns the clear-sky text, and this is not the
            // inverse of weatherStr2Type, e.g. 10 gives a different string than the one that
            // produced it.
            when (type) {
                1 -> return "小雨"
                2 -> return "中雨"
                3 -> return "大雨"
                4 -> return "暴雨"
                5 -> return "大暴雨"
                6 -> return "阵雨"
                7 -> return "雷阵雨"
                8 -> return "多云"
                10 -> return "阴天"
                11 -> return "小雪"
                12 -> return "中雪"
                13 -> return "大雪"
                14 -> return "暴雪"
                // Type 15 is reached from haze and from FOG in weatherEnStr2Type, so a FOG
                // condition is shown with this same text.
                15 -> return "雾霾"
                16 -> return "沙尘暴"
                17 -> return "浮尘"
                18 -> return "扬沙"
                // Only WIND in weatherEnStr2Type yields 19; int2Type never returns it.
                19 -> return "大风"
                else -> return "晴天"
            }
        }
    }
}

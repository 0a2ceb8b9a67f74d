/*
 * Time helpers built on System.currentTimeMillis, Calendar and a fresh SimpleDateFormat per call;
 * dates and hours use the device default time zone, except getTodayZeroTimeStamp, which uses a
 * fixed 8-hour offset. Values are milliseconds except in getCurrentTimeSecond and
 * getTodayZeroTimeStamp, which use seconds. timeStamp2RecentDay maps an age to Chinese relative
 * labels and, beyond three days, cuts the date from formatTimeFullString.
 */
package com.selberen.library_common.util

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil
import kotlin.math.floor

@SuppressLint("SimpleDateFormat")
class TimeUtil {
    companion object {

        /**
         * 将时长格式化成分:秒
         */
        @JvmStatic
        fun getTimeByMillSecond(ms: Int?): String {
            if (ms == null) return ""
            //进行显示判断
            val time = ms / 1000
            return if (time < 60) {
                String.format("00:%02d", time)
            } else {
                String.format("%02d:%02d", time / 60, time % 60)
            }
        }

        @JvmStatic
        fun getDayInWeek(): Int {
            val c = Calendar.getInstance()
            // Calendar numbers days from 1 (Sunday) to 7 (Saturday).
            return c[Calendar.DAY_OF_WEEK]
        }

        @JvmStatic
        fun getCurrentHour(): Int {
            val c = Calendar.getInstance()
            c.time = Date(getCurrentTime())
            return c.get(Calendar.HOUR_OF_DAY)
        }

        @JvmStatic
        fun formatTimeFullString(
            timeStamp: Long
        ): String {
            // A new formatter per call, so no SimpleDateFormat instance is shared between threads.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return formatter.format(Date(timeStamp))
        }

        @JvmStatic
        fun formatTimeString(
            timeStamp: Long,
            format: String
        ): String {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException to the caller.
            val formatter = SimpleDateFormat(format)
            return formatter.format(Date(timeStamp))
        }

        @JvmStatic
        fun formatTimeHHmm(
            timeStamp: Long
        ): String {
            val formatter = SimpleDateFormat("HH:mm")
            return formatter.format(Date(timeStamp))
        }

        @JvmStatic
        fun formatTimeYYYYMMDD(
            timeStamp: Long
        ): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            return formatter.format(Date(timeStamp))
        }

        @JvmStatic
        fun formatTime(
            timeStamp: Long,
            format: String
        ): String {
            val formatter = SimpleDateFormat(format)
            return formatter.format(Date(timeStamp))
        }

        @JvmStatic
        fun getTodayZeroTimeStamp(): Long {
            // Shifts by 8 hours, truncates to whole days and shifts back, giving day start in a
            // UTC+8 calendar, in seconds: 1_000_000_000 becomes 999_964_800.
            val today = getCurrentTimeSecond() + 8 * 3600
            val todaySecond = (today / (60 * 60 * 24)).toInt()
            return (todaySecond * 60 * 60 * 24 - 8 * 3600).toLong()
        }

        @JvmStatic
        fun getCurrentTimeSecond(): Long = getCurrentTime() / 1000

        @JvmStatic
        fun getCurrentTime(): Long = System.currentTimeMillis()

        @JvmStatic
        fun dateString2Stamp(dateStr: String?): Long {
            // Null, blank or text not matching 'yyyy-MM-dd HH:mm' returns 0 instead of throwing.
            if (dateStr.isNullOrBlank()) return 0
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
            return try {
                formatter.parse(dateStr).time
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        @JvmStatic
        fun timeStamp2RecentDay(
            timestamp: Long
        ): String {
            val pastTime = getCurrentTime() - timestamp
            // A future timestamp gives a negative age and also reads '现在'. The middle bands round
            // up: 4.2 minutes shows '5分钟前', 61 minutes '2小时前', 25 hours '2天前'.
            return if (pastTime <= 1_000) {
                "现在"
            } else if (pastTime < 3 * 60_000) {
                "刚刚"
            } else if (pastTime < 60 * 60_000) {
                (ceil(pastTime / 60_000.toDouble())).toInt().toString() + "分钟前"
            } else if (pastTime < 24 * 60 * 60_000) {
                (ceil(pastTime / 3_600_000.toDouble())).toInt().toString() + "小时前"
            } else if (pastTime < 3 * 24 * 60 * 60_000) {
                (ceil(pastTime / 86_400_000.toDouble())).toInt().toString() + "天前"
            } else {
                // From three days on, only the 'yyyy-MM-dd' prefix of the full string is shown.
                formatTimeFullString(timestamp).let {
                    if (it.length > 10) {
                        it.substring(0, 10)
                    } else {
                        it
                    }
                }
            }
        }

        @JvmStatic
        fun excludeSecond(ts: Long): Long {
            // floor rounds down even for negative stamps: 125_500 becomes 120_000.
            return floor(ts / 60_000.0).toLong() * 60_000
        }

        @JvmStatic
        fun excludeMillisSecond(ts: Long): Long {
            // Same rounding down to whole seconds: 1_999 becomes 1_000.
            return floor(ts / 1_000.0).toLong() * 1000
        }
    }
}

/*
 * Parses and builds compact yyyyMMdd date strings, and reads date and time fields from Date,
 * Calendar and millisecond timestamps, all in the default time zone via Calendar.getInstance().
 * The Date overloads copy the instant into a fresh Calendar and defer to the Calendar overloads,
 * which turn the zero-based Calendar.MONTH into 1-12. The string helpers parse fixed positions
 * 0-4, 4-6 and 6-8 and report failure as 0, an empty array, null or -2 instead of throwing. Range
 * listing builds its strings with yearMonthDay2CalendarStr and month lengths with
 * yearMonthDay2Calendar, and the current-time helpers all start from TimeUtil.getCurrentTime().
 * The only shared state is a cached raw zone offset.
 */
package com.selberen.library_common.util

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 时间转换
 */
class DateUtil {

    companion object {
        /**
         * Default zone raw offset in milliseconds; null until calcZoneOffset first reads it, then
         * reused for every later call in the process.
         */
        private var mRawOffset: Int? = null

        @JvmStatic
        fun getYear(ymd: String): Int {
            // Characters 0-3 become the year; a shorter string or non-digits there throw, which is
            // caught, so "2024" gives 2024 and "20a4" gives 0.
            return try {
                Integer.parseInt(ymd.substring(0, 4))
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        @JvmStatic
        fun getMonth(ymd: String): Int {
            // Characters 4-5 become the month, e.g. "20240315" gives 3; fewer than six characters
            // gives 0.
            return try {
                Integer.parseInt(ymd.substring(4, 6))
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        @JvmStatic
        fun getDay(ymd: String): Int {
            // Characters 6-7 become the day, e.g. "20240315" gives 15; fewer than eight characters
            // gives 0.
            return try {
                Integer.parseInt(ymd.substring(6, 8))
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        @JvmStatic
        fun getYear(date: Date): Int {
            // Wraps the Date in a default-zone Calendar so the Calendar overload decides the
            // field; getMonth(Date) therefore also returns 1-12.
            return getYear(Calendar.getInstance().apply {
                time = date
            })
        }

        @JvmStatic
        fun getMonth(date: Date): Int {
            return getMonth(Calendar.getInstance().apply {
                time = date
            })
        }

        @JvmStatic
        fun getDay(date: Date): Int {
            return getDay(Calendar.getInstance().apply {
                time = date
            })
        }

        @JvmStatic
        fun getHour(date: Date): Int {
            // HOUR_OF_DAY is the 24-hour field, 0-23, as seen in the default zone.
            return Calendar.getInstance().apply {
                time = date
            }.get(Calendar.HOUR_OF_DAY)
        }

        @JvmStatic
        fun getMinute(date: Date): Int {
            return Calendar.getInstance().apply {
                time = date
            }.get(Calendar.MINUTE)
        }

        @JvmStatic
        fun getSecond(date: Date): Int {
            return Calendar.getInstance().apply {
                time = date
            }.get(Calendar.SECOND)
        }

        @JvmStatic
        fun getYear(calendar: Calendar): Int {
            return calendar.get(Calendar.YEAR)
        }

        @JvmStatic
        fun getMonth(calendar: Calendar): Int {
            // Calendar.MONTH is zero-based, so January (0) becomes 1 and December (11) becomes 12.
            return calendar.get(Calendar.MONTH) + 1
        }

        @JvmStatic
        fun getDay(calendar: Calendar): Int {
            return calendar.get(Calendar.DAY_OF_MONTH)
        }

        @JvmStatic
        fun getHour(calendar: Calendar): Int {
            return calendar.get(Calendar.HOUR_OF_DAY)
        }

        @JvmStatic
        fun timeStamp2Calendar(timestamp: Long): Calendar {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            return calendar
        }

        /**
         * yyyyMMdd 转 年月日
         */
        @JvmStatic
        fun yearMonthDayStrGetIntArray(ymd: String): IntArray {
            // Only the trimmed length is checked here; an empty array signals both a wrong length
            // and a parse failure, so callers must check the size before indexing.
            if (ymd.trim().length != 8) {
                return IntArray(0)
            }
            try {
                // Returns [year, month, day] exactly as written, e.g. "20240315" gives [2024, 3,
                // 15]; no range check is made, so "20241399" gives [2024, 13, 99].
                return intArrayOf(
                    Integer.parseInt(ymd.substring(0, 4)),
                    Integer.parseInt(ymd.substring(4, 6)),
                    Integer.parseInt(ymd.substring(6, 8)),
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return IntArray(0)
            }
        }

        /**
         * yyyyMMdd 转 00：00：00 的 Calendar
         */
        @JvmStatic
        fun yearMonthDayStr2Calendar(ymd: String): Calendar? {
            // Dashes are removed first so "2024-03-15" and "20240315" both pass the
            // eight-character check; any other separator fails it and yields null.
            val convertStr = ymd.replace("-", "")
            if (convertStr.trim().length != 8) {
                return null
            }
            try {
                return yearMonthDay2Calendar(
                    Integer.parseInt(convertStr.substring(0, 4)),
                    Integer.parseInt(convertStr.substring(4, 6)),
                    Integer.parseInt(convertStr.substring(6, 8)),
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * 年月日 转 00：00：00 的 Calendar
         */
        @JvmStatic
        fun yearMonthDay2Calendar(year: Int, month: Int, day: Int): Calendar {
            // Calendar.set takes a zero-based month, hence month - 1; the default lenient Calendar
            // rolls overflow forward, so (2024, 2, 30) lands on 1 March 2024. This set leaves
            // MILLISECOND at the value captured by getInstance().
            return Calendar.getInstance().apply {
                set(year, month - 1, day, 0, 0, 0)
            }
        }

        @JvmStatic
        fun getDayOfWeekByCalendar(calendar: Calendar): String {
            // Maps DAY_OF_WEEK to a single-character weekday name; SUNDAY, the only day not
            // listed, falls to the else branch.
            return when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> "一"
                Calendar.TUESDAY -> "二"
                Calendar.WEDNESDAY -> "三"
                Calendar.THURSDAY -> "四"
                Calendar.FRIDAY -> "五"
                Calendar.SATURDAY -> "六"
                else -> "日"
            }
        }

        @JvmStatic
        fun getWeekOfYearByCalendar(calendar: Calendar): Int {
            // WEEK_OF_YEAR follows the passed calendar's first-day-of-week and
            // minimal-days-in-first-week settings.
            return calendar.get(Calendar.WEEK_OF_YEAR)
        }

        /**
         * 年、月、日转 yyyyMMdd
         */
        @JvmStatic
        fun yearMonthDay2CalendarStr(year: Int, month: Int, day: Int): String {
            // The year is written unpadded, while a month or day below 10 gets a leading zero,
            // e.g. (2024, 3, 7) gives "20240307" and (2024, 11, 25) gives "20241125".
            var str = "$year"
            str = if (month < 10) {
                "${str}0$month"
            } else {
                "${str}$month"
            }
            str = if (day < 10) {
                "${str}0$day"
            } else {
                "${str}$day"
            }
            return str
        }

        /**
         * 0：calendarStr1 = calendarStr2
         * 1：calendarStr1 > calendarStr2
         * -1：calendarStr1 < calendarStr2
         * -2 ：异常
         */
        @JvmStatic
        fun compareCalendarStr(calendarStr1: String, calendarStr2: String): Int {
            val time1Str = calendarStr1.trim()
            val time2Str = calendarStr2.trim()
            // Both inputs must trim to eight characters; otherwise -2, the same code returned when
            // either one fails to parse.
            if (time1Str.length != 8 || time2Str.length != 8) {
                return -2
            }
            var yearMonthDay1_intArray: IntArray
            try {
                yearMonthDay1_intArray = intArrayOf(
                    Integer.parseInt(time1Str.substring(0, 4)),
                    Integer.parseInt(time1Str.substring(4, 6)),
                    Integer.parseInt(time1Str.substring(6, 8)),
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return -2
            }
            var yearMonthDay2_intArray: IntArray
            try {
                yearMonthDay2_intArray = intArrayOf(
                    Integer.parseInt(time2Str.substring(0, 4)),
                    Integer.parseInt(time2Str.substring(4, 6)),
                    Integer.parseInt(time2Str.substring(6, 8)),
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return -2
            }
            // Compares year, then month, then day numerically; e.g. "20240301" against "20240229"
            // ties on year, then month 3 > 2 returns 1.
            if (yearMonthDay1_intArray[0] > yearMonthDay2_intArray[0]) {
                return 1
            } else if (yearMonthDay1_intArray[0] < yearMonthDay2_intArray[0]) {
                return -1
            } else {
                if (yearMonthDay1_intArray[1] > yearMonthDay2_intArray[1]) {
                    return 1
                } else if (yearMonthDay1_intArray[1] < yearMonthDay2_intArray[1]) {
                    return -1
                } else {
                    if (yearMonthDay1_intArray[2] > yearMonthDay2_intArray[2]) {
                        return 1
                    } else if (yearMonthDay1_intArray[2] < yearMonthDay2_intArray[2]) {
                        return -1
                    } else {
                        return 0
                    }
                }
            }
        }

        /**
         * 获取开始时间年月日与结束时间年月的日期 中间所有的日期集合
         */
        @JvmStatic
        fun getMiddleCalendarStr(
            start: String,
            end: String,
        ): List<String> {
            //取出开始，结束日期的年月日
            val time1Str = start.trim()
            val time2Str = end.trim()
            // The result is an inclusive list of yyyyMMdd strings; an input that does not trim to
            // eight characters, or any parse failure caught below, gives an empty list.
            if (time1Str.length != 8 || time2Str.length != 8) {
                return arrayListOf()
            }
            // Equal inputs short-circuit to a one-element list without parsing.
            if (start == end) {
                return mutableListOf(start)
            }
            try {
                val year1: Int = Integer.parseInt(time1Str.substring(0, 4))
                val month1: Int = Integer.parseInt(time1Str.substring(4, 6))
                val day1: Int = Integer.parseInt(time1Str.substring(6, 8))
                val year2: Int = Integer.parseInt(time2Str.substring(0, 4))
                val month2: Int = Integer.parseInt(time2Str.substring(4, 6))
                val day2: Int = Integer.parseInt(time2Str.substring(6, 8))

                //结果日期
                val resultStrList: MutableList<String> = arrayListOf()
                //开始日期大于结束日期  直接返回空
                if (year1 > year2) {
                    return resultStrList
                }
                if (year1 == year2) {
                    if (month1 > month2) {
                        return resultStrList
                    }
                    if (month1 == month2) {
                        if (day1 > day2) {
                            return resultStrList
                        }
                    }
                }

                // Each month runs to its actual last day, so full months contain only real
                // calendar dates.
                for (y in year1..year2) {
                    //开始年份 非第一年 要从1月开始
                    val start_month = if (y == year1) month1 else 1
                    //结束年份 非最后一年 要从12月结束
                    val end_month = if (y == year2) month2 else 12

                    // Trace for "20240130" to "20240202": year 2024 runs months 1 to 2; January
                    // starts at day 30 and, not being the last month, ends at its actual maximum
                    // 31; February starts at 1 and ends at day2 = 2, giving 20240130, 20240131,
                    // 20240201, 20240202.
                    for (m in start_month..end_month) {

                        //结果：确定年、月、日
                        //开始月份 非第一年和第一个月 要从1号开始
                        val start_day = if (y != year1 || m != month1) 1 else day1
                        //结束月份 非最后一年和最后一个月 要到月末结束
                        val end_day = if (y != year2 || m != month2) yearMonthDay2Calendar(y, m, 1).getActualMaximum(Calendar.DAY_OF_MONTH) else day2
                        // A month's length comes from getActualMaximum on the first of that month,
                        // so February 2024 runs to 29 and February 2023 to 28.
                        for (d in start_day..end_day) {
                            resultStrList.add(yearMonthDay2CalendarStr(y, m, d))
                        }
                    }
                }
                return resultStrList
            } catch (e: Exception) {
                e.printStackTrace()
                return arrayListOf()
            }
        }

        /**
         * 日历加上天（返回副本）
         */
        @JvmStatic
        fun calendarAddDay(calendar: Calendar, day: Int): Calendar {
            // Copies only the instant into a new default-zone Calendar, so the argument stays
            // unchanged and its own time zone is not carried over; a negative day subtracts.
            val resultCalendar = Calendar.getInstance()
            resultCalendar.time = calendar.time
            resultCalendar.add(Calendar.DAY_OF_MONTH, day)
            return resultCalendar
        }

        /**
         * 日历加上月（返回副本）
         */
        @JvmStatic
        fun calendarAddMonth(calendar: Calendar, month: Int): Calendar {
            val resultCalendar = Calendar.getInstance()
            resultCalendar.time = calendar.time
            // Calendar.add clamps the day to the target month's length, e.g. 31 January 2024 plus
            // one month gives 29 February 2024.
            resultCalendar.add(Calendar.MONTH, month)
            return resultCalendar
        }

        /**
         *  计算两个日历之间相差的天数
         */
        @JvmStatic
        fun diffCalendarDay(calendar1: Calendar, calendar2: Calendar): Int {
            val time1 = TimeUtil.excludeMillisSecond(calendar1.timeInMillis)
            val time2 = TimeUtil.excludeMillisSecond(calendar2.timeInMillis)
            // The result is positive when calendar1 is later. Division by 86,400,000 truncates
            // toward zero, so a 47-hour gap gives 1 and a gap of minus 30 hours gives -1; it
            // counts whole 24-hour spans, not calendar-date changes.
            val timeLong = time1 - time2

            // 天数
            return (timeLong / (1000 * 60 * 60 * 24)).toInt()


        }

        /**
         * 补偿时区
         */
        @JvmStatic
        fun calcZoneOffset(): Int {
            if (mRawOffset == null) {
                mRawOffset = TimeZone.getDefault().rawOffset
            }
            // Raw offset of the default zone minus 28,800,000 ms; e.g. a raw offset of 3,600,000
            // gives -25,200,000. rawOffset excludes daylight saving.
            return mRawOffset!! - 8 * 3600 * 1000
        }


        /**
         * 获取当前年份
         */
        @JvmStatic
        fun getCurrentYear(): Int {
            val calendar = Calendar.getInstance()
            // Each current-time getter loads TimeUtil.getCurrentTime() into its own default-zone
            // Calendar instead of keeping the clock reading taken by getInstance().
            calendar.timeInMillis = TimeUtil.getCurrentTime()
            return calendar[Calendar.YEAR]
        }

        /**
         * 获取当前月份
         */
        @JvmStatic
        fun getCurrentMonth(): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = TimeUtil.getCurrentTime()
            // Adding 1 turns the zero-based month into 1-12.
            return calendar[Calendar.MONTH] + 1
        }

        /**
         * 获取当前日
         */
        @JvmStatic
        fun getCurrentDay(): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = TimeUtil.getCurrentTime()
            return calendar[Calendar.DAY_OF_MONTH]
        }

        /**
         * 获取当前小时
         */
        @JvmStatic
        fun getCurrentHour(): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = TimeUtil.getCurrentTime()
            return calendar[Calendar.HOUR_OF_DAY]
        }

        /**
         * 获取当前分钟
         */
        @JvmStatic
        fun getCurrentMinute(): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = TimeUtil.getCurrentTime()
            return calendar[Calendar.MINUTE]
        }


        /**
         * 当前日历
         */
        @JvmStatic
        fun getCurrentCalendar(): Calendar {
            return Calendar.getInstance().apply {
                timeInMillis = TimeUtil.getCurrentTime()
            }
        }

        /**
         * 当天 00：00：00 的日历
         */
        @JvmStatic
        fun getCurrentDayCalendarNotExclude(): Calendar {
            // Year, month and day come from three separate current-time reads; the month is made
            // zero-based again for set, and milliseconds keep the value from getInstance().
            val currentYear: Int = getCurrentYear()
            val currentMonth: Int = getCurrentMonth()
            val currentDay: Int = getCurrentDay()
            return Calendar.getInstance().apply {
                set(currentYear, currentMonth - 1, currentDay, 0, 0, 0)
            }
        }

        /**
         * 当天日历
         * 排除毫秒
         */
        @JvmStatic
        fun getCurrentDayCalendar(): Calendar {
            // Starts from today's 00:00:00 calendar and rebuilds a Calendar from its millis after
            // they pass through TimeUtil.excludeMillisSecond.
            return timeStamp2Calendar(
                TimeUtil.excludeMillisSecond(getCurrentDayCalendarNotExclude().timeInMillis)
            )
        }

    }
}

/*
 * Scans dates one day at a time and collects those for which LunarCalendarUtil returns a non-blank
 * solar term or festival name, wrapping each hit in a TermsFestivalBean with its Gregorian year,
 * month and day. The type code records the source: 1 for solar terms, 2 for Gregorian festivals, 3
 * for traditional lunar festivals. The "recent" lookups walk a window starting at the given date.
 * The yearly lookup walks forward until the date leaves the requested year.
 */
package com.selberen.library_business.helper

import com.selberen.library_business.bean.calendar.TermsFestivalBean
import com.selberen.library_calendar.calendarview.LunarCalendarUtil
import com.selberen.library_calendar.calendarview.LunarConvertUtil
import com.selberen.library_common.util.DateUtil
import java.util.Calendar

/**
 * 日历帮助类
 */
class CalendarHelper {

    companion object {

        /**
         * 获取当前日期下最近节气列表
         *
         * @param next 当前日期开始next天之内
         */
        @JvmStatic
        fun getRecentTermsList(calendar: Calendar, next: Int = 30): List<TermsFestivalBean> {
            // A negative window returns an empty list; a window of 0 also yields an empty list,
            // because the loop never runs.
            if (next < 0) {
                return ArrayList()
            }
            val termsList = ArrayList<TermsFestivalBean>()
            // Offset 0 is the given date itself, so next = 30 covers that date through 29 days
            // later.
            for (index in 0 until next) {
                val replaceCalendar = DateUtil.calendarAddDay(calendar, index)
                val year = DateUtil.getYear(replaceCalendar)
                val month = DateUtil.getMonth(replaceCalendar)
                val day = DateUtil.getDay(replaceCalendar)
                val solarTerm = LunarCalendarUtil.getSolarTerm(year, month, day)
                // A blank name means the day has no solar term. A null return would throw a
                // NullPointerException at the !! operator.
                if (!solarTerm!!.isBlank()) {
                    val bean = TermsFestivalBean(1, solarTerm, year, month, day)
                    termsList.add(bean)
                }
            }
            return termsList
        }

        /**
         * 获取年份下节气列表
         */
        @JvmStatic
        fun getTermsListByYear(year: Int): List<TermsFestivalBean> {
            val termsList = ArrayList<TermsFestivalBean>()
            val calendar = DateUtil.yearMonthDay2Calendar(year, 1, 1)
            var index = 0
            // The loop has no fixed count. It stops at the first date whose year differs from the
            // requested one, so its length follows that year's day count.
            while (true) {
                // The index is incremented before the first lookup, so offsets start at 1.
                index++
                val replaceCalendar = DateUtil.calendarAddDay(calendar, index)
                val year1 = DateUtil.getYear(replaceCalendar)
                val month = DateUtil.getMonth(replaceCalendar)
                val day = DateUtil.getDay(replaceCalendar)
                if (year1 != year) {
                    break
                }
                val solarTerm = LunarCalendarUtil.getSolarTerm(year1, month, day)
                if (!solarTerm!!.isBlank()) {
                    val bean = TermsFestivalBean(1, solarTerm, year1, month, day)
                    termsList.add(bean)
                }
            }
            return termsList
        }

        /**
         * 获取当前日期下最近阳历节日列表
         *
         * @param next 当前日期开始next天之内
         */
        @JvmStatic
        fun getRecentGregorianFestivalList(
            calendar: Calendar,
            next: Int = 30
        ): List<TermsFestivalBean> {
            if (next < 0) {
                return ArrayList()
            }
            val festivalList = ArrayList<TermsFestivalBean>()
            for (index in 0 until next) {
                val replaceCalendar = DateUtil.calendarAddDay(calendar, index)
                val year = DateUtil.getYear(replaceCalendar)
                val month = DateUtil.getMonth(replaceCalendar)
                val day = DateUtil.getDay(replaceCalendar)
                // Only month and day are passed, so the same festival falls on the same date every
                // year.
                val gregorianFestival = LunarCalendarUtil.getGregorianFestival(month, day)
                if (!gregorianFestival!!.isBlank()) {
                    val bean = TermsFestivalBean(2, gregorianFestival, year, month, day)
                    festivalList.add(bean)
                }
            }
            return festivalList
        }

        /**
         * 获取当前日期下最近农历节日列表
         *
         * @param next 当前日期开始next天之内
         */
        @JvmStatic
        fun getRecentTraditionFestivalList(
            calendar: Calendar,
            next: Int = 30
        ): List<TermsFestivalBean> {
            if (next < 0) {
                return ArrayList()
            }
            val festivalList = ArrayList<TermsFestivalBean>()
            for (index in 0 until next) {
                val replaceCalendar = DateUtil.calendarAddDay(calendar, index)
                val year = DateUtil.getYear(replaceCalendar)
                val month = DateUtil.getMonth(replaceCalendar)
                val day = DateUtil.getDay(replaceCalendar)
                // The first three elements of the solar-to-lunar conversion are passed in order to
                // getTraditionFestival. The bean still stores the Gregorian date.
                val lunarArray = LunarConvertUtil.solarToLunar(year, month, day)
                val traditionFestival =
                    LunarCalendarUtil.getTraditionFestival(lunarArray[0], lunarArray[1], lunarArray[2])
                if (!traditionFestival!!.isBlank()) {
                    val bean = TermsFestivalBean(3, traditionFestival, year, month, day)
                    festivalList.add(bean)
                }
            }
            return festivalList
        }
    }

}

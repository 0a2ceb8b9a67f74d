/*
 * Process-wide lookup tables for calendar day marks (holidays, make-up work days, festivals, solar
 * terms and jiri days), held in the companion object so every caller shares one copy. Each setter
 * clears its set and refills it from the list, so a call replaces earlier data instead of merging
 * with it. The boolean checks turn year, month and day into a string with
 * DateUtil.yearMonthDay2CalendarStr and test membership, so stored strings must use that same
 * format.
 */
package com.selberen.module_home.holder

import com.selberen.library_business.bean.calendar.TermsFestivalBean
import com.selberen.library_common.util.DateUtil

class CalendarViewDataHolder {

    companion object {

        private val holidayDays = mutableSetOf<String>() // 节假日

        private val workDays = mutableSetOf<String>() // 补班

        private val festivals = mutableSetOf<TermsFestivalBean>() // 节日

        private val terms = mutableSetOf<TermsFestivalBean>() // 节气

        private val jiriDays = mutableSetOf<String>() // 吉日

        @JvmStatic
        fun setHolidayDays(holidays: List<String>) {
            holidayDays.clear()
            holidays.forEach {
                this.holidayDays.add(it)
            }
        }

        @JvmStatic
        fun setWorkDays(works: List<String>) {
            workDays.clear()
            works.forEach {
                this.workDays.add(it)
            }
        }

        @JvmStatic
        fun isHoliday(year: Int, month: Int, day: Int): Boolean {
            // An empty set answers false at once and skips the string conversion; isWork and
            // isJiri take the same shortcut.
            if (this.holidayDays.isEmpty()) {
                return false
            }
            val calendarStr = DateUtil.yearMonthDay2CalendarStr(year, month, day)
            return this.holidayDays.contains(calendarStr)
        }

        @JvmStatic
        fun isWork(year: Int, month: Int, day: Int): Boolean {
            if (this.workDays.isEmpty()) {
                return false
            }
            val calendarStr = DateUtil.yearMonthDay2CalendarStr(year, month, day)
            return this.workDays.contains(calendarStr)
        }

        @JvmStatic
        fun setFestivals(list: List<TermsFestivalBean>) {
            festivals.clear()
            list.forEach {
                festivals.add(it)
            }
        }

        @JvmStatic
        fun setTerms(list: List<TermsFestivalBean>) {
            terms.clear()
            list.forEach {
                terms.add(it)
            }
        }

        /**
         * Matches on date only, so an entry of any type can come back; if several share the date,
         * the first one find meets in the set's iteration order wins.
         */
        fun getFestival(year: Int, month: Int, day: Int): TermsFestivalBean? {
            return this.festivals.find { year == it.year && month == it.month && day == it.day }
        }

        fun getTraditionFestival(year: Int, month: Int, day: Int): TermsFestivalBean? {
            // Same date match as getFestival, but only entries whose type is 3 are accepted.
            return this.festivals.find { it.type == 3 && year == it.year && month == it.month && day == it.day }
        }

        fun getTerms(year: Int, month: Int, day: Int): TermsFestivalBean? {
            // Reads the terms set, not festivals, and only accepts entries whose type is 1;
            // returns null when nothing matches.
            return this.terms.find { it.type == 1 && year == it.year && month == it.month && day == it.day }
        }

        @JvmStatic
        fun setJiriDays(jiris: List<String>) {
            this.jiriDays.clear()
            jiris.forEach {
                this.jiriDays.add(it)
            }
        }

        @JvmStatic
        fun isJiri(year: Int, month: Int, day: Int): Boolean {
            if (this.jiriDays.isEmpty()) {
                return false
            }
            val calendarStr = DateUtil.yearMonthDay2CalendarStr(year, month, day)
            return this.jiriDays.contains(calendarStr)
        }
    }
}

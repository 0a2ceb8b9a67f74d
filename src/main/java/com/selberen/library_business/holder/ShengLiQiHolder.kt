/*
 * Keeps process-wide state in a companion object: a home-display flag and a repeating day cycle
 * anchored on a date given to setSlqDate, with mZqDays as the cycle length and mJqDays as the
 * length of a window at the start of each cycle. Each date query takes DateUtil.diffCalendarDay
 * between the date and the anchor and classifies the remainder modulo mZqDays. Until setSlqDate is
 * called, the queries return false and getNextJqDate returns null.
 */
package com.selberen.library_business.holder

import com.selberen.library_common.util.DateUtil
import java.util.Calendar

class ShengLiQiHolder {

    companion object {
        @JvmStatic
        fun setIsShowInHome(isShowInHome: Boolean) {
            mIsShowInHome = isShowInHome
        }

        @JvmStatic
        fun isShowInHome(): Boolean {
            return mIsShowInHome
        }

        @JvmStatic
        fun setSlqDate(zqDays: Int, jqDays: Int, lastYjYear: Int, lastYjMonth: Int, lastYjDay: Int) {
            // No check is made here, so a zero zqDays makes every later % throw
            // ArithmeticException.
            mZqDays = zqDays
            mJqDays = jqDays
            mLastYjCalendar = DateUtil.yearMonthDay2Calendar(lastYjYear, lastYjMonth, lastYjDay)
        }

        @JvmStatic
        fun isJq(y: Int, m: Int, d: Int): Boolean {
            if (mLastYjCalendar == null) {
                return false
            }
            val calendar = DateUtil.yearMonthDay2Calendar(y, m, d)
            val diffCalendarDay = DateUtil.diffCalendarDay(calendar, mLastYjCalendar!!)
            if (diffCalendarDay < 0) {
                val i = diffCalendarDay % mZqDays
                // Kotlin's % keeps the dividend's sign, so i lies in -(mZqDays-1)..0; with 30 and
                // 6, an i from -29 to -25 or 0 maps to forward phase 1..5 or 0, matching the
                // positive branch.
                return i == 0 || (i >= -mZqDays && i <= -(mZqDays - mJqDays + 1))
            } else if (diffCalendarDay > 0) {
                val i = diffCalendarDay % mZqDays
                // With 30 and 6, a difference of 65 gives 5 and is inside the window; 66 gives 6
                // and is not.
                return i >= 0 && i < mJqDays
            }
            // The anchor date itself counts as inside the window.
            return true
        }

        @JvmStatic
        fun isPaiLuanDay(y: Int, m: Int, d: Int): Boolean {
            if (mLastYjCalendar == null) {
                return false
            }
            val calendar = DateUtil.yearMonthDay2Calendar(y, m, d)
            val diffCalendarDay = DateUtil.diffCalendarDay(calendar, mLastYjCalendar!!)
            if (diffCalendarDay < 0) {
                // Shifting the negative remainder by one cycle gives the same phase as the
                // forward check.
                return (diffCalendarDay % mZqDays + mZqDays) % mZqDays == 16
            } else if (diffCalendarDay > 0) {
                // The phase 16 is fixed and ignores mZqDays, so with a cycle of 16 days or fewer
                // no date matches.
                return diffCalendarDay % mZqDays == 16
            }
            return false
        }

        @JvmStatic
        fun isYiYunDay(y: Int, m: Int, d: Int): Boolean {
            if (mLastYjCalendar == null) {
                return false
            }
            val calendar = DateUtil.yearMonthDay2Calendar(y, m, d)
            val diffCalendarDay = DateUtil.diffCalendarDay(calendar, mLastYjCalendar!!)
            if (diffCalendarDay < 0) {
                val i = diffCalendarDay % mZqDays
                // Shifting the negative remainder by one cycle maps it onto the forward phases
                // 11..20.
                return (i + mZqDays) % mZqDays in 11..20
            } else if (diffCalendarDay > 0) {
                val i = diffCalendarDay % mZqDays
                return i in 11..20
            }
            return false
        }

        @JvmStatic
        fun getNextJqDate(): Calendar? {
            if (mLastYjCalendar == null) {
                return null
            }
            val year = DateUtil.getCurrentYear()
            val month = DateUtil.getCurrentMonth()
            val day = DateUtil.getCurrentDay()
            val calendar = DateUtil.yearMonthDay2Calendar(year, month, day)
            var i = 0
            while (true) {
                val calendarAddDay = DateUtil.calendarAddDay(calendar!!, i)
                val diffCalendarDay = DateUtil.diffCalendarDay(calendarAddDay, mLastYjCalendar!!)
                // Today is checked first (i = 0), the > 0 test skips the anchor itself, and
                // mJqDays plays no part.
                if (diffCalendarDay > 0 && diffCalendarDay % mZqDays == 0) {
                    // 从今天起找到下一个周期的起始日
                    return calendarAddDay
                }
                i++
            }
        }

        private var mIsShowInHome = false;
        private var mLastYjCalendar: Calendar? = null
        private var mZqDays: Int = 30
        private var mJqDays: Int = 6
    }

}

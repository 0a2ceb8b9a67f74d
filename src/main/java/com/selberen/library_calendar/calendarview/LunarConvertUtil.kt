package com.selberen.library_calendar.calendarview

/**
 * Converts between Gregorian dates and Chinese lunar dates for the lunar years 1900 to 2100.
 *
 * Lunar month 1 of 1900 began on 1900-01-31; every later date is counted in days from there and
 * walked through the month lengths of [LUNAR_INFO].
 */
object LunarConvertUtil {

    /**
     * Month table of the lunar years 1900 to 2100, one entry a year. Bits 0-3 hold the leap month
     * (0 when the year has none), bits 4-15 tell for months 12 down to 1 whether the month has 30
     * days (1) or 29 days (0), and bit 16 tells whether the leap month has 30 days.
     */
    private val LUNAR_INFO = intArrayOf(
        0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900-1909
        0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910-1919
        0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920-1929
        0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930-1939
        0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940-1949
        0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950-1959
        0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960-1969
        0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970-1979
        0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980-1989
        0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990-1999
        0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000-2009
        0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010-2019
        0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020-2029
        0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030-2039
        0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040-2049
        0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050-2059
        0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060-2069
        0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070-2079
        0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080-2089
        0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090-2099
        0x0d520 // 2100
    )

    /**
     * Index 0 of LUNAR_INFO is lunar 1900. The 201 entries cover 1900 to 2100, and years outside
     * that range throw.
     */
    private const val MIN_YEAR = 1900

    /**
     * Gregorian date of lunar 1900-01-01, as days since 1970-01-01.
     */
    private val BASE_EPOCH_DAY = CalendarUtil.toEpochDay(1900, 1, 31)

    /**
     * Leap month of a lunar year, 1 to 12, or 0 when the year has no leap month; e.g. 6 for 2025.
     */
    @JvmStatic
    fun leapMonth(year: Int): Int {
        // Only the low four bits are kept, giving 0..12 for the leap month.
        return LUNAR_INFO[year - MIN_YEAR] and 0xf
    }

    /**
     * Length of the leap month of a lunar year, 29 or 30, or 0 when the year has no leap month.
     */
    @JvmStatic
    fun leapMonthDays(year: Int): Int {
        if (leapMonth(year) == 0) {
            return 0
        }
        // Bit 16 is only meaningful when the year has a leap month, which is checked first.
        return if (LUNAR_INFO[year - MIN_YEAR] and 0x10000 != 0) 30 else 29
    }

    /**
     * Length of a regular (not leap) lunar month, 29 or 30.
     */
    @JvmStatic
    fun monthDays(year: Int, month: Int): Int {
        // month must be 1..12. Month 1 tests 0x8000 (bit 15) and month 12 tests 0x10 (bit 4).
        // Month 0 would read the leap-length bit, and month 13 would read bit 3 of the leap-month
        // number.
        return if (LUNAR_INFO[year - MIN_YEAR] and (0x10000 shr month) != 0) 30 else 29
    }

    /**
     * Number of days of a lunar year, leap month included.
     */
    private fun yearDays(year: Int): Int {
        // Starts from the leap month's length, which is 0 without one. A year thus has 348 to 360
        // days, or 377 to 390 with a leap month.
        var days = leapMonthDays(year)
        for (month in 1..12) {
            days += monthDays(year, month)
        }
        return days
    }

    /**
     * Converts a Gregorian date to the lunar calendar.
     *
     * @return [lunar year, lunar month, lunar day, 1 when the month is the leap month else 0];
     * e.g. 2025-07-25 gives [2025, 6, 1, 1], the first day of the leap sixth month
     */
    @JvmStatic
    fun solarToLunar(year: Int, month: Int, day: Int): IntArray {
        // Days since lunar 1900-01-01. The date must lie from 1900-01-31 through the end of lunar
        // 2100, otherwise the year walk reads past LUNAR_INFO.
        var offset = (CalendarUtil.toEpochDay(year, month, day) - BASE_EPOCH_DAY).toInt()
        var lunarYear = MIN_YEAR
        var days = yearDays(lunarYear)
        // After this loop offset is the 0-based day within lunarYear, so it is below that year's
        // length.
        while (offset >= days) {
            offset -= days
            lunarYear++
            days = yearDays(lunarYear)
        }
        // Is 0 when there is no leap month. lunarMonth never equals 0, so isLeap then stays false.
        val leapMonth = leapMonth(lunarYear)
        var lunarMonth = 1
        var isLeap = false
        // The loop ends within the year, because offset is below the sum of its months. With leap
        // month 6 the order is 5, 6, leap 6, 7.
        while (true) {
            days = if (isLeap) leapMonthDays(lunarYear) else monthDays(lunarYear, lunarMonth)
            if (offset < days) {
                break
            }
            offset -= days
            // The leap month follows the regular month of the same number.
            if (!isLeap && lunarMonth == leapMonth) {
                isLeap = true
            } else {
                isLeap = false
                lunarMonth++
            }
        }
        // offset is 0-based, so 1 is added to get the day of month.
        return intArrayOf(lunarYear, lunarMonth, offset + 1, if (isLeap) 1 else 0)
    }

    /**
     * Converts a lunar date to the Gregorian calendar. isLeap picks the leap month when the year's
     * leap month is this month; otherwise the regular month is used.
     *
     * @return [year, month, day]; e.g. lunar 2024-01-01 gives [2024, 2, 10]
     */
    @JvmStatic
    fun lunarToSolar(year: Int, month: Int, day: Int, isLeap: Boolean): IntArray {
        var offset = 0L
        // Adds every whole lunar year from 1900 up to the year before the given one.
        for (y in MIN_YEAR until year) {
            offset += yearDays(y)
        }
        val leapMonth = leapMonth(year)
        // A leap month numbered below the target month has already passed, so its length is added
        // right after its regular month.
        for (m in 1 until month) {
            offset += monthDays(year, m)
            if (m == leapMonth) {
                offset += leapMonthDays(year)
            }
        }
        // In the leap month, the regular month of the same number comes first and is skipped. If
        // month is not the leap month, isLeap has no effect.
        if (isLeap && month == leapMonth) {
            offset += monthDays(year, month)
        }
        // day is not checked against the month length, so a day past the end carries into the
        // following days.
        offset += day - 1
        return CalendarUtil.fromEpochDay(BASE_EPOCH_DAY + offset)
    }
}

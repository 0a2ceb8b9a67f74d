package com.selberen.library_calendar.calendarview

/**
 * Date arithmetic shared by the calendar view and the lunar conversion. Months are 1-based.
 */
object CalendarUtil {

    /**
     * Compares two dates given as year, month and day.
     *
     * @return a negative number when the first date is earlier, 0 when both are the same day and a
     * positive number when the first date is later; e.g. (2024, 3, 1) against (2024, 2, 29) gives 1
     */
    @JvmStatic
    fun compareTo(
        minYear: Int, minMonth: Int, minDay: Int,
        maxYear: Int, maxMonth: Int, maxDay: Int
    ): Int {
        // Packs each date as yyyymmdd in a Long, e.g. (2024, 3, 1) becomes 20240301, so number
        // order is date order. Month and day must stay below 100.
        val first = (minYear * 100L + minMonth) * 100L + minDay
        val second = (maxYear * 100L + maxMonth) * 100L + maxDay
        return first.compareTo(second)
    }

    /**
     * Gregorian leap year test.
     */
    @JvmStatic
    fun isLeapYear(year: Int): Boolean {
        // Divisible by 4 but not by 100, or by 400: 2000 is a leap year, 1900 is not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    /**
     * Number of days of a Gregorian month, e.g. 29 for February 2024.
     */
    @JvmStatic
    fun getMonthDaysCount(year: Int, month: Int): Int {
        return when (month) {
            2 -> if (isLeapYear(year)) 29 else 28
            4, 6, 9, 11 -> 30
            else -> 31
        }
    }

    /**
     * Days since 1970-01-01 of a Gregorian date; dates before that give negative numbers.
     */
    @JvmStatic
    fun toEpochDay(year: Int, month: Int, day: Int): Long {
        // January and February count as the end of the previous year. For example 2024-02-29
        // becomes day index 365 of year 2023.
        val y = if (month <= 2) year - 1L else year.toLong()
        // Floors toward minus infinity for negative years, so every era starts on a 400-year
        // boundary.
        val era = (if (y >= 0) y else y - 399) / 400
        val yearOfEra = y - era * 400
        // Months are counted from March so that the leap day falls at the end of the cycle.
        val monthFromMarch = (month + 9) % 12
        // (153m + 2) / 5 is the number of days before each month, counted from March: 0 for March,
        // 31 for April, 306 for January.
        val dayOfYear = (153 * monthFromMarch + 2) / 5 + day - 1
        val dayOfEra = yearOfEra * 365 + yearOfEra / 4 - yearOfEra / 100 + dayOfYear
        // There are 146097 days in 400 years. 1970-01-01 is 719468 days after 0000-03-01, so that
        // date maps to 0.
        return era * 146097 + dayOfEra - 719468
    }

    /**
     * Gregorian date of a day count since 1970-01-01, as [year, month, day].
     */
    @JvmStatic
    fun fromEpochDay(epochDay: Long): IntArray {
        val z = epochDay + 719468
        // The same floor division as toEpochDay, so negative day counts land in the right era.
        val era = (if (z >= 0) z else z - 146096) / 146097
        val dayOfEra = z - era * 146097
        // Takes out the leap days at 4, 100 and 400 years within the era before dividing by 365.
        val yearOfEra = (dayOfEra - dayOfEra / 1460 + dayOfEra / 36524 - dayOfEra / 146096) / 365
        val dayOfYear = dayOfEra - (365 * yearOfEra + yearOfEra / 4 - yearOfEra / 100)
        val monthFromMarch = (5 * dayOfYear + 2) / 153
        val day = dayOfYear - (153 * monthFromMarch + 2) / 5 + 1
        val month = if (monthFromMarch < 10) monthFromMarch + 3 else monthFromMarch - 9
        // January and February add 1 to the year, since the era counts years from March.
        val year = yearOfEra + era * 400 + if (month <= 2) 1 else 0
        return intArrayOf(year.toInt(), month.toInt(), day.toInt())
    }

    /**
     * Day of week, 0 for Sunday up to 6 for Saturday. 1970-01-01 was a Thursday.
     */
    @JvmStatic
    fun getDayOfWeek(year: Int, month: Int, day: Int): Int {
        // floorMod, not %, keeps days before 1970 in 0..6. Day 0 gives 4, Thursday.
        return Math.floorMod(toEpochDay(year, month, day) + 4, 7L).toInt()
    }

    /**
     * Number of leading cells taken by the previous month on a month page.
     *
     * @param weekStart first column of the grid: 1 Sunday, 2 Monday, 7 Saturday
     */
    @JvmStatic
    fun getMonthViewStartDiff(year: Int, month: Int, weekStart: Int): Int {
        // The +1 switches to the java.util.Calendar numbering (Sunday 1) used by weekStart. A
        // month starting on Wednesday (4) with Monday start (2) gives 2 leading cells.
        val firstDayOfWeek = getDayOfWeek(year, month, 1) + 1
        return (firstDayOfWeek - weekStart + 7) % 7
    }

    /**
     * Number of grid rows a month needs, from 4 up to 6.
     */
    @JvmStatic
    fun getMonthViewLineCount(year: Int, month: Int, weekStart: Int): Int {
        val cells = getMonthViewStartDiff(year, month, weekStart) + getMonthDaysCount(year, month)
        // Ceiling of cells / 7. For example, 2 leading cells plus 31 days is 33 cells, which gives
        // 5 rows.
        return (cells + 6) / 7
    }

    /**
     * Builds the cells of a month page: the trailing days of the previous month, the days of the
     * month and the leading days of the next month, lineCount rows of 7 cells.
     *
     * @param currentDate the day flagged as isCurrentDay
     */
    @JvmStatic
    fun initCalendarForMonthView(
        year: Int, month: Int, weekStart: Int, lineCount: Int, currentDate: Calendar
    ): List<Calendar> {
        // The grid walks day numbers, so month and year boundaries need no special case.
        val first = toEpochDay(year, month, 1) - getMonthViewStartDiff(year, month, weekStart)
        val items = ArrayList<Calendar>(lineCount * 7)
        // Always exactly lineCount * 7 cells. A lineCount too small for the month leaves its last
        // days out.
        for (index in 0 until lineCount * 7) {
            val date = fromEpochDay(first + index)
            val calendar = Calendar(date[0], date[1], date[2])
            calendar.isCurrentMonth = date[0] == year && date[1] == month
            // Goes through equals, so only year, month and day are compared.
            calendar.isCurrentDay = calendar == currentDate
            items.add(calendar)
        }
        return items
    }
}

package com.selberen.library_calendar.calendarview

/**
 * One day cell of the calendar view. Month is 1-based, so March 2025 is year 2025, month 3.
 *
 * Two days are equal when year, month and day match; the flags describe how the day sits in the
 * month page that built it and are not part of equality.
 */
class Calendar(val year: Int, val month: Int, val day: Int) {

    /**
     * True when the day belongs to the month of the page that shows it, false for the leading and
     * trailing days of the neighbouring months.
     */
    var isCurrentMonth: Boolean = false

    /**
     * True when the day is the view's current date (today, unless set by updateCurrentDate).
     */
    var isCurrentDay: Boolean = false

    /**
     * Day of week of this date, 0 for Sunday up to 6 for Saturday.
     */
    val week: Int
        get() = CalendarUtil.getDayOfWeek(year, month, day)

    /**
     * True on Saturday and Sunday.
     */
    val isWeekend: Boolean
        get() = week == 0 || week == 6

    /**
     * Local midnight at the start of this day, in epoch milliseconds.
     */
    val timeInMillis: Long
        get() {
            val calendar = java.util.Calendar.getInstance()
            // clear() drops the current time of day, so the result is midnight and not now's time.
            calendar.clear()
            // java.util.Calendar months are 0-based, hence month - 1.
            calendar.set(year, month - 1, day)
            return calendar.timeInMillis
        }

    override fun equals(other: Any?): Boolean {
        return other is Calendar && other.year == year && other.month == month && other.day == day
    }

    override fun hashCode(): Int {
        // Consistent with equals, e.g. 2025-03-07 hashes to 20250307. Valid dates never collide.
        return (year * 100 + month) * 100 + day
    }

    override fun toString(): String {
        return "$year-$month-$day"
    }
}

/*
 * Adapts the date picker's eight-argument change callback to a year, month and day callback,
 * dropping the millisecond timestamp, the time of day and the lunar flag.
 */
package com.selberen.module_mine.ui.activity.zwds

class ZwdsFormBirthDayChange(private val onBirthDayChange: (year: Int, month: Int, day: Int) -> Unit) : Function8<Long, Int, Int, Int, Int, Int, Int, Boolean, Unit> {
    override fun invoke(
        dateInMillis: Long,
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        second: Int,
        isLunar: Boolean
    ) {
        onBirthDayChange(year, month, day)
    }

}

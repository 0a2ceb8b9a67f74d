package com.selberen.module_mine.ui.activity.history_today

import com.selberen.library_common.util.DateUtil

/**
 * Receives the date picked in the "更多日期" dialog: it becomes the current day and that day's
 * history is loaded, the same way the previous/next day buttons do it.
 */
class DateSelectedCallback(
    private val activity: HistoryTodayActivity,
) : (Long, Int, Int, Int, Int, Int, Int, Boolean) -> Unit {

    override operator fun invoke(
        pTime: Long,
        pYear: Int,
        pMonth: Int,
        pDay: Int,
        pHour: Int,
        pMinute: Int,
        pSecond: Int,
        pIsLunar: Boolean
    ) {
        // Only year, month and day are used. The time, the hour, minute and second, and the lunar
        // flag are ignored.
        activity.viewModel.setCurCalendar(DateUtil.yearMonthDay2Calendar(pYear, pMonth, pDay))
        activity.viewModel.getHistoryToday()
    }
}

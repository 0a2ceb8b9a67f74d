/*
 * Handles a date picked as the end of the range. If the day check against the stored start fails,
 * it shows a toast and stops. Otherwise it writes the date into the view model and reloads the
 * list.
 */
package com.selberen.module_home.ui.activity.yiji_detail

import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.ToastUtil

class EndTimeSelectHandler(private val startTime: IntArray, private val activity: YiJiDetailActivity) :
    (Long, Int, Int, Int, Int, Int, Int, Boolean) -> Unit {
    override fun invoke(
        selectTs: Long,
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        second: Int,
        hide: Boolean
    ) {
        // Only year, month and day are compared; selectTs and the hour, minute and second
        // arguments are not used.
        if (DateUtil.diffCalendarDay(
                DateUtil.yearMonthDay2Calendar(
                    startTime[0],
                    startTime[1],
                    startTime[2]
                ), DateUtil.yearMonthDay2Calendar(
                    year, month, day
                )
            ) > 0
        ) {
            ToastUtil.show("结束时间不能小于开始时间")
            return
        }
        val viewModel = activity.viewModel as YiJiDetailViewModel
        viewModel.endTime.value = intArrayOf(year, month, day)
        activity.viewModel.getJiri(false)
    }
}

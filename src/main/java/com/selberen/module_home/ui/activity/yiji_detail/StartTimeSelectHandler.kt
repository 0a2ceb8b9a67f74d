/*
 * Handles a date picked as the start of the range, in the same way as the end-date handler. A day
 * that fails the day check against the stored end shows a toast and is dropped. Otherwise it
 * becomes the view model's start date and the list is reloaded.
 */
package com.selberen.module_home.ui.activity.yiji_detail

import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.ToastUtil

class StartTimeSelectHandler(private val endTime: IntArray, private val activity: YiJiDetailActivity) :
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
        // Here the picked day is the first argument and the stored end is the second, the reverse
        // of the end-date check.
        if (DateUtil.diffCalendarDay(
                DateUtil.yearMonthDay2Calendar(year, month, day), DateUtil.yearMonthDay2Calendar(
                    endTime[0], endTime[1], endTime[2]
                )
            ) > 0
        ) {
            ToastUtil.show("结束时间不能小于开始时间")
            return
        }

        val viewModel = activity.viewModel as YiJiDetailViewModel
        viewModel.startTime.value = intArrayOf(year, month, day)
        activity.viewModel.getJiri(false)
    }
}

/*
 * When invoked, removes the calendar reminder of each memo in the list, matching each reminder by
 * the memo's title, the app name and the remind time.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import android.content.Context

import com.selberen.library_common.util.CalendarScheduleUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_database.bean.MemoDBBean

class MemoDeleteCalendarEvents(
    private val delCalendarEventList : List<MemoDBBean>,
    private val activity: MemoDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The Boolean argument is ignored, and each deletion gets a fresh callback that discards
        // the result.
        delCalendarEventList.forEach {
            CalendarScheduleUtil.deleteCalendarEventRemind(
                activity as Context,
                it.title,
                PackageUtil.getAppName(activity.context),
                it.remindTime,
                MemoDeleteCalendarRemindCallback())
        }
    }
}

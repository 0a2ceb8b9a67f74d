/*
 * Supplies a calendar reminder listener whose success and failure handlers both do nothing, so
 * results are dropped.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import com.selberen.library_common.util.CalendarScheduleUtil

class MemoDeleteCalendarRemindCallback : CalendarScheduleUtil.IOnCalendarRemindListener {
    override fun onSuccess() {
    }

    override fun onFailed(error_code: CalendarScheduleUtil.IOnCalendarRemindListener.Status) {
    }
}

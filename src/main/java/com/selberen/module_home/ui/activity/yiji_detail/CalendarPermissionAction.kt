/*
 * Asks for calendar write permission through the activity's permission helper, and does nothing if
 * that helper is null. Only if permission is granted does it open an add-event screen with the
 * given title and empty content.
 */
package com.selberen.module_home.ui.activity.yiji_detail

import android.Manifest

import com.selberen.library_common.util.CalendarScheduleUtil
import com.selberen.library_common.util.TimeUtil

import java.util.Calendar

class CalendarPermissionAction(
    private val activity: YiJiDetailActivity,
    private val calendar: Calendar,
    private val title: String
) : () -> Unit {
    override fun invoke() {
        activity.mPermissions?.request(Manifest.permission.WRITE_CALENDAR)?.subscribe {
            if (it) {
                // A start time in the past is moved up to now, so the event always covers the 24
                // hours (86,400,000 ms) after st.
                val st =
                    calendar.timeInMillis.let { ts -> if (ts < TimeUtil.getCurrentTime()) TimeUtil.getCurrentTime() else ts }
                CalendarScheduleUtil.toAddEventActivity(
                    context = activity.context,
                    title = title,
                    content = "",
                    startTime = st,
                    endTime = st + 24 * 60 * 60 * 1000
                )
            }
        }
    }

}

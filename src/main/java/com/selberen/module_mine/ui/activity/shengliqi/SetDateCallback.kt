/*
 * Handles a confirmed date pick for the last period start. A time later than now is rejected with
 * a toast and nothing changes; otherwise ShengLiQiHolder gets the current cycle lengths and the
 * picked date, the calendar view is redrawn, and lastYjStartTime is updated.
 */
package com.selberen.module_mine.ui.activity.shengliqi

import com.selberen.library_business.holder.ShengLiQiHolder
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.ToastUtil

class SetDateCallback(
    val activity: ShengLiQiActivity,
) : (Long, Int, Int, Int, Int, Int, Int, Boolean) -> Unit {

    override operator fun invoke(
        pTime: Long,
        pYear: Int,
        pMonth: Int,
        pDay: Int,
        pHour: Int,
        pMinute: Int,
        pSecond: Int,
        pIsOk: Boolean
    ) {
        // Only pTime is compared with now, while the stored value below is rebuilt from the picked
        // year, month and day instead of pTime.
        if (pTime > TimeUtil.getCurrentTime()) {
            ToastUtil.show("月经开始时间不能大于当前时间")
            return
        }
        val vm = activity.viewModel
        val db = activity.databinding
        ShengLiQiHolder.setSlqDate(
            vm.zqDays.value,
            vm.jqDays.value,
            pYear,
            pMonth,
            pDay,
        )
        // Redraw after the holder update so the calendar reflects the new date.
        db.mineCldv.update()
        vm.lastYjStartTime.value = TimeUtil.excludeMillisSecond(
            DateUtil.yearMonthDay2Calendar(
                pYear, pMonth, pDay
            ).timeInMillis
        )
    }

}

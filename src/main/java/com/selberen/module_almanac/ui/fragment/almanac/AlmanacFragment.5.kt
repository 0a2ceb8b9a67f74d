package com.selberen.module_almanac.ui.fragment.almanac

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.config.VarConfig
import com.selberen.library_common.ui.view.BottomNavigationView
import com.selberen.library_common.util.DateUtil
import com.selberen.module_almanac.databinding.AlmanacFragmentAlmanacBinding
import java.util.Calendar

class AlmanacFragment :
    BaseMvvmFragment<AlmanacViewModel, AlmanacFragmentAlmanacBinding>(), View.OnClickListener,
    BottomNavigationView.IOnBottomNavigationItemChangeListener {

    /**
     * 设置日期：增加间隔天数
     */
    private fun addDateByDay(mCalendarDay: Calendar, addDay: Int) {
        // Bounds of the supported range, inclusive at both ends; a current date outside them makes
        // the call a no-op rather than clamping.
        val calendar1 = DateUtil.yearMonthDay2Calendar(1901, 1, 1)
        val calendar2 = DateUtil.yearMonthDay2Calendar(2099, 12, 31)
        // only move the date while the current one lies within 1901-01-01 .. 2099-12-31
        if (DateUtil.diffCalendarDay(mCalendarDay, calendar1) >= 0 && DateUtil.diffCalendarDay(
                calendar2,
                mCalendarDay
            ) >= 0
        ) {
            // addDay may be negative, so the same method moves backward; e.g. 2099-12-31 plus 1
            // gives year 2100, which is then rejected only if it exceeds MAX_ALMANAC_YEAR.
            val newCalender = DateUtil.calendarAddDay(mCalendarDay, addDay)
            // The range check above tests the date before the move, so a step can still land
            // outside it; this guard drops any result past the configured maximum year and leaves
            // the current date unchanged.
            if (DateUtil.getYear(newCalender) > VarConfig.MAX_ALMANAC_YEAR) {
                return
            }
            viewModel.setCurrentDate(
                DateUtil.getYear(newCalender),
                DateUtil.getMonth(newCalender),
                DateUtil.getDay(newCalender)
            )
        }
    }

    @Composable
    private fun AlmanacTopItemView(
        modifier: Modifier,
        title: String,
        content: String,
        titleColor: Color,
        contentColor: Color,
        titleWeight: Float,
        contentWeight: Float,
        contentWidth: Dp = 110.dp,
        maxLine: Int = Int.MAX_VALUE
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and content share the column height by titleWeight and contentWeight, so the
            // modifier passed in must give the column a bounded height for the weights to apply.
            Box(
                modifier = Modifier.weight(titleWeight),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
            Box(
                modifier = Modifier.weight(contentWeight),
                contentAlignment = Alignment.Center
            ) {
                // Fixed width makes long content wrap instead of widening the item; maxLine
                // defaults to no limit.
                Text(
                    text = content,
                    modifier = Modifier.width(contentWidth),
                    color = contentColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    maxLines = maxLine
                )
            }
        }
    }
}

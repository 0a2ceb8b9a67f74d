/*
 * Shows a calendar beside a Compose panel that either summarizes today's status or, in setting
 * mode, edits the cycle settings held in ShengLiQiViewModel. The isSetting LiveData drives the
 * mode: it switches TabView between ResultView and FormView and swaps which of the start button
 * and the header button is visible. Form rows write straight into the view model's zqDays, jqDays,
 * lastYjStartTime, remindType and isShowInHome flows, and recomposition shows the new values.
 * Pressing the start button runs saveOrUpdateSlq, which recomputes dates in ShengLiQiHolder and
 * computes new and cancel reminder times. It then has a provider found through ARouter add or
 * update the ShengLiQiDBBean, and posts ShengLiQiChangeEvent.
 */
package com.selberen.module_mine.ui.activity.shengliqi

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.event.calendar.ShengLiQiChangeEvent
import com.selberen.library_business.helper.TimePickerDialogHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.holder.ShengLiQiHolder
import com.selberen.library_business.provider.ICalendarRemindProvider
import com.selberen.library_business.proxy.database.ShengLiQiDaoManager
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_business.ui.dialog.ArrayPickerDialog
import com.selberen.library_calendar.calendarview.Calendar
import com.selberen.library_calendar.calendarview.CalendarView
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_database.bean.ShengLiQiDBBean
import com.selberen.module_mine.R
import com.selberen.module_mine.databinding.MineActivityShengliqiBinding
import com.selberen.module_mine.ui.dialog.ShengLiQiShowInHomeDialog
import org.greenrobot.eventbus.EventBus

/**
 * Opened through ARouter by this path; the activity is itself the click listener for the four
 * views wired in initView, and onClick dispatches on their ids.
 */
@Route(path = "/mine/ShengLiQiActivity")
class ShengLiQiActivity : BaseMvvmActivity<ShengLiQiViewModel, MineActivityShengliqiBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.mine_activity_shengliqi
    }

    /**
     * Returning true opts this screen into the base class's immersive status-bar handling.
     */
    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    /**
     * Wires the header button, the Compose panel, the click listeners and the calendar listeners;
     * the calendar is set to the current time and scrolled there before its listeners are
     * attached.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val that = this@ShengLiQiActivity
        // Enters setting mode and resets lastYjStartTime to today's date, built the same way as
        // the date picker row in FormView builds it, so both paths store comparable values; the
        // isSetting observer hides header button 0 while setting.
        databinding.mineHbv.addTextButton("设置经期", 12f, 0xFFFFFFFF.toInt(), dp2px(10)) {
            that.viewModel.isSetting.value = true
            val today = that.viewModel.today
            val todayCalendar = DateUtil.yearMonthDay2Calendar(today[0], today[1], today[2])
            that.viewModel.lastYjStartTime.value = TimeUtil.excludeMillisSecond(todayCalendar.timeInMillis)
        }
        // The ComposeView hosts TabView, which recomposes whenever isSetting changes.
        databinding.mineCpvInput.setContent { TabView() }
        databinding.mineIvPreDate.setOnClickListener(this@ShengLiQiActivity)
        databinding.mineIvNextDate.setOnClickListener(this@ShengLiQiActivity)
        databinding.mineBtnStart.setOnClickListener(this@ShengLiQiActivity)
        databinding.mineTvBackToday.setOnClickListener(this@ShengLiQiActivity)
        databinding.mineCldv.updateCurrentDate(TimeUtil.getCurrentTime())
        databinding.mineCldv.scrollToCurrent()
        // A year change keeps the month and day already in currentDate, so currentDate must hold a
        // value before the user can page the calendar, or the !! throws.
        databinding.mineCldv.setOnYearChangeListener { year: Int ->
            that.viewModel.setCurrentDate(year, that.viewModel.currentDate.value!![1], that.viewModel.currentDate.value!![2])
        }
        // Ignores the listener's arguments and reads year, month and day back from the calendar
        // view itself.
        databinding.mineCldv.setOnMonthChangeListener { _, _ ->
            that.viewModel.setCurrentDate(that.databinding.mineCldv.curYear, that.databinding.mineCldv.curMonth, that.databinding.mineCldv.curDay)
        }
        // The back-to-today label is visible only while the view model's current date is not
        // today; the select listener below re-evaluates this on every selection.
        ViewHelper.setVisibility(!that.viewModel.currentDateIsToday(), that.databinding.mineTvBackToday)
        databinding.mineCldv.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            //使用 isClick 来区分是否是用户点击，是用户点击为 true，非用户点击则为 false
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Runs for programmatic selections too, so scrolling alone keeps currentDate in
                // step with the calendar.
                that.viewModel.setCurrentDate(calendar.year, calendar.month, calendar.day)
                ViewHelper.setVisibility(!that.viewModel.currentDateIsToday(), that.databinding.mineTvBackToday)
                // Only a real tap made in setting mode changes the cycle start; only
                // ShengLiQiHolder is changed here, while viewModel.lastYjStartTime keeps its value
                // until the form or the header button sets it.
                if (isClick && that.viewModel.isSetting.value!!) {
                    // Days later than now are ignored: with today being the 10th, tapping the 12th
                    // returns early, while tapping the 5th makes the 5th the start with the
                    // current zqDays and jqDays, and update() redraws the marks.
                    if (calendar.timeInMillis > TimeUtil.getCurrentTime()) return
                    ShengLiQiHolder.setSlqDate(that.viewModel.zqDays.value!!, that.viewModel.jqDays.value!!, calendar.year, calendar.month, calendar.day)
                    that.databinding.mineCldv.update()
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar) {}
        })
        // An already saved record switches the button label to the save-settings text; without one
        // the layout's own label stays.
        if (that.viewModel.slqBean != null) {
            that.databinding.mineBtnStart.text = "保存设置"
        }
    }

    /**
     * currentDate becomes the title as year + "年" + month + "月", for example [2024, 3, 8] gives
     * "2024年3月"; isSetting shows the start button and hides header button 0, and the reverse when
     * false.
     */
    override fun initObserver() {
        val that = this@ShengLiQiActivity
        viewModel.currentDate.observe(that) { date: IntArray -> that.databinding.mineTvCurDate.text = date[0].toString() + "年" + date[1] + "月" }
        viewModel.isSetting.observe(that) { isSetting: Boolean ->
            ViewHelper.setVisibility(isSetting, that.databinding.mineBtnStart)
            ViewHelper.setVisibility(!isSetting, that.databinding.mineHbv.getButton(0))
        }
    }

    /**
     * observeAsState starts at false, so ResultView is shown until isSetting has a value.
     */
    @Composable
    private fun TabView() {
        val isSetting by viewModel.isSetting.observeAsState(false)
        if (isSetting) {
            FormView()
        } else {
            ResultView()
        }
    }

    /**
     * Computes every label from today's date on each composition; status checks run in the order
     * isYiYunDay, isPaiLuanDay, isJq, the first match wins, and a day matching none keeps the
     * "安全期" label.
     */
    @Composable
    private fun ResultView() {
        val today = viewModel.today
        val todayCalendar = DateUtil.yearMonthDay2Calendar(today[0], today[1], today[2])
        val isJq = ShengLiQiHolder.isJq(today[0], today[1], today[2])
        val isPaiLuanDay = ShengLiQiHolder.isPaiLuanDay(today[0], today[1], today[2])
        var statusTxt = "安全期"
        if (ShengLiQiHolder.isYiYunDay(today[0], today[1], today[2])) {
            statusTxt = "易孕期"
        } else if (isPaiLuanDay) {
            statusTxt = "排卵期"
        } else if (isJq) {
            statusTxt = "经期"
        }
        // The next-date text and the day count stay empty when ShengLiQiHolder has no next date.
        var jqCalendarTxt = ""
        val nextJqDate = ShengLiQiHolder.getNextJqDate()
        if (nextJqDate != null) {
            jqCalendarTxt = TimeUtil.formatTimeYYYYMMDD(nextJqDate.timeInMillis)
        }
        var distanceJqTxt = ""
        var distanceJqDays = 0
        if (nextJqDate != null) {
            // Treated the same way as the start difference below, where a non-negative
            // diffCalendarDay(today, start) means today is on or after the start.
            distanceJqDays = DateUtil.diffCalendarDay(nextJqDate, todayCalendar)
        }
        // lastYjStartTime must be non-null here or the !! throws.
        val startCalendar = DateUtil.timeStamp2Calendar(viewModel.lastYjStartTime.value!!)
        val dayDiffBetweenLastYJStartTimeAndToday = DateUtil.diffCalendarDay(todayCalendar, startCalendar)
        // 上次开始后的前 5 天视为处于经期
        val isJqNow = (dayDiffBetweenLastYJStartTimeAndToday >= 0) && (dayDiffBetweenLastYJStartTimeAndToday < 5)
        // The in-period window is fixed at five days whatever jqDays is: a difference of 0 shows
        // "第1天", 4 shows "第5天", and 5 falls back to the countdown branch.
        var jqDaysText = ""
        if (isJqNow) {
            // Inside the window the count is replaced by days elapsed since the start and shown
            // one-based, and only when a next date exists.
            distanceJqDays = dayDiffBetweenLastYJStartTimeAndToday
            distanceJqTxt = "当前处于经期"
            if (nextJqDate != null) {
                jqDaysText = "第" + (distanceJqDays + 1) + "天"
            }
        } else {
            // Outside the window the count is the day difference from today to the next date
            // computed above; with no next date the value text is empty.
            distanceJqTxt = "距离经期还有"
            if (nextJqDate != null) {
                jqDaysText = distanceJqDays.toString() + "天"
            }
        }

        // A white rounded card with three label/value rows; the value Texts sit at the right end
        // because each Spacer takes the remaining width.
        Column(
            modifier = Modifier
                .padding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 10.dp)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(10.dp))
                .background(Color(0xFFFFFFFF)),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp),
                verticalAlignment = Alignment.CenterVertically

            ) {
                Text(
                    text = "今天处于",
                    modifier = Modifier
                        .padding(start = 18.dp),
                    color = Color(0xFF625E5E),
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = statusTxt,
                    modifier = Modifier
                        .padding(end = 18.dp),
                    color = Color(0xFF625E5E),
                    fontSize = 14.sp,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp),
                verticalAlignment = Alignment.CenterVertically

            ) {
                Text(
                    text = "下次经期",
                    modifier = Modifier
                        .padding(start = 18.dp),
                    color = Color(0xFF625E5E),
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = jqCalendarTxt,
                    modifier = Modifier
                        .padding(end = 18.dp),
                    color = Color(0xFF625E5E),
                    fontSize = 14.sp,
                )
            }
            // The last row is 50.dp tall, unlike the 42.dp rows above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = distanceJqTxt,
                    modifier = Modifier
                        .padding(start = 18.dp),
                    color = Color(0xFF625E5E),
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = jqDaysText,
                    modifier = Modifier
                        .padding(end = 18.dp),
                    color = Color(0xFF625E5E),
                    fontSize = 14.sp,
                )
            }
        }
    }

    /**
     * Collects the five form flows so every picker callback that writes a value recomposes the
     * matching row text.
     */
    @Composable
    private fun FormView() {
        val zqDays by viewModel.zqDays.collectAsState()
        val jqDays by viewModel.jqDays.collectAsState()
        val lastYjStartTime by viewModel.lastYjStartTime.collectAsState()
        val remindType by viewModel.remindType.collectAsState()
        val isShowInHome by viewModel.isShowInHome.collectAsState()
        Column(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 0.dp)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(10.dp))
                .background(Color(0xFFFFFFFF)),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .clickable {
                        // Offers "20" to "60", 41 entries; a returned position outside the list is
                        // ignored, and position 8 maps to "28", stored as zqDays 28.
                        val periodGroup = ArrayList<String>()
                        for (index in 20..60) periodGroup.add(index.toString())
                        ArrayPickerDialog(
                            this@ShengLiQiActivity,
                            "周期天数",
                            periodGroup,
                            0,
                            true,
                            android.graphics.Color.parseColor("#F990B3"),
                            android.graphics.Color.parseColor("#FAE5F6"),
                            { position ->
                                if (position >= 0 && position < periodGroup.size) {
                                    viewModel.zqDays.value = periodGroup[position].toInt()
                                }
                            }
                        ).show()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "周期天数",
                    modifier = Modifier
                        .padding(start = 18.dp),
                    color = Color(0xFF625E5E),
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = zqDays.toString(),
                    color = Color(0xFFB9B8B9),
                    fontSize = 14.sp,
                )
                ComposeImage(
                    Modifier.size(size = 24.dp),
                    com.selberen.library_common.R.mipmap.common_icon_arrow_right_gray,
                )
            }
            Divider(thickness = 0.5.dp, color = Color(0xFFD9D9D9))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .clickable {
                        val periodGroup = ArrayList<String>()
                        // Offers "3" to "14", 12 entries; position 3 maps to "6", stored as jqDays
                        // 6.
                        for (index in 3..14) periodGroup.add(index.toString())
                        ArrayPickerDialog(
                            this@ShengLiQiActivity,
                            "经期天数",
                            periodGroup,
                            3,
                            true,
                            android.graphics.Color.parseColor("#F990B3"),
                            android.graphics.Color.parseColor("#FAE5F6"),
                            { position ->
                                if (position >= 0 && position < periodGroup.size) {
                                    viewModel.jqDays.value = periodGroup[position].toInt()
                                }
                            }
                        ).show()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "经期天数",
                    modifier = Modifier
                        .padding(start = 18.dp),
                    color = Color(0xFF625E5E),
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = jqDays.toString(),
                    color = Color(0xFFB9B8B9),
                    fontSize = 14.sp,
                )
                ComposeImage(Modifier.size(24.dp), com.selberen.library_common.R.mipmap.common_icon_arrow_right_gray)
            }
            Divider(thickness = 0.5.dp, color = Color(0xFFD9D9D9))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .clickable {
                        // Only year, month and day from the picker callback are used; the value is
                        // rebuilt through yearMonthDay2Calendar and excludeMillisSecond like the
                        // header button's value.
                        TimePickerDialogHelper.showTimePickerDialog(
                            this@ShengLiQiActivity,true, null, null,
                            DateUtil.getCurrentYear(), "选择日期", false, false, false, null, true,
                            android.graphics.Color.parseColor("#F990B3"),
                            android.graphics.Color.parseColor("#FAE5F6"),
                            { _, year, month, day, _, _, _, _ ->
                                viewModel.lastYjStartTime.value = TimeUtil.excludeMillisSecond(DateUtil.yearMonthDay2Calendar(year, month, day).timeInMillis)
                            }
                        )
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "上次月经开始时间",
                    modifier = Modifier
                        .padding(start = 18.dp),
                    color = Color(0xFF625E5E),
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = TimeUtil.formatTimeYYYYMMDD(lastYjStartTime),
                    color = Color(0xFFB9B8B9),
                    fontSize = 14.sp,
                )
                ComposeImage(Modifier.size(24.dp), com.selberen.library_common.R.mipmap.common_icon_arrow_right_gray)
            }
            Divider(thickness = 0.5.dp, color = Color(0xFFD9D9D9))
            // remindType is stored one-based: position 0 becomes 1 ("当天提醒") and position 3 becomes
            // 4 ("提前三天"), matching the cases in getRemindTimeByStartTimeAndRemindType.
            val remindTypes = mutableListOf("当天提醒", "不提醒", "提前一天", "提前三天")
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .clickable {
                        ArrayPickerDialog(
                            this@ShengLiQiActivity,
                            "经期提醒",
                            remindTypes,
                            1,
                            true,
                            android.graphics.Color.parseColor("#F990B3"),
                            android.graphics.Color.parseColor("#FAE5F6"),
                            { position ->
                                viewModel.remindType.value = position + 1
                            }
                        ).show()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "经期提醒",
                    modifier = Modifier
                        .padding(start = 18.dp),
                    color = Color(0xFF625E5E),
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
                // remindType must stay within 1 to 4, or this index lookup throws.
                Text(
                    text = remindTypes[remindType - 1],
                    color = Color(0xFFB9B8B9),
                    fontSize = 14.sp,
                )
                ComposeImage(Modifier.size(24.dp), com.selberen.library_common.R.mipmap.common_icon_arrow_right_gray)
            }
            Divider(thickness = 0.5.dp, color = Color(0xFFD9D9D9))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .clickable {
                        // The dialog's first callback sets isShowInHome to true and its second
                        // sets it to false; the value only reaches ShengLiQiHolder on save.
                        ShengLiQiShowInHomeDialog(
                            this@ShengLiQiActivity,
                            { viewModel.isShowInHome.value = true },
                            { viewModel.isShowInHome.value = false },
                        ).show()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "在首页日历显示",
                    modifier = Modifier
                        .padding(start = 18.dp),
                    color = Color(0xFF625E5E),
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = if (isShowInHome) "是" else "否",
                    color = Color(0xFFB9B8B9),
                    fontSize = 14.sp,
                )
                ComposeImage(Modifier.size(24.dp), com.selberen.library_common.R.mipmap.common_icon_arrow_right_gray)
            }
        }
    }

    /**
     * Leaves setting mode first, then captures new and old values; with no saved record the old
     * start is 0L and the old reminder type is 2, the "不提醒" entry.
     */
    private fun saveOrUpdateSlq() {
        UMengHelper.onUMEvent(this@ShengLiQiActivity, "slq_start_experience")
        viewModel.isSetting.value = false
        val newLastYjStartTime = viewModel.lastYjStartTime.value!!
        val oldLastYjStartTime = if (viewModel.slqBean == null) 0L else viewModel.slqBean!!.lastYjStartTime
        val newRemindType = viewModel.remindType.value!!
        val oldRemindType = if (viewModel.slqBean == null) 2 else viewModel.slqBean!!.remindType
        // 根据 生理期开始时间 和 经期提醒 计算 推送时间 & 取消时间
        var remindTime = getRemindTimeByStartTimeAndRemindType(newLastYjStartTime, newRemindType)
        // The cancel time comes from the old record so the provider can drop the reminder
        // scheduled earlier; for example, old type 3 with start T gives T − 86400000.
        val cancelTime = getRemindTimeByStartTimeAndRemindType(oldLastYjStartTime!!, oldRemindType)
        val lastYJStartTimeCalendar = DateUtil.timeStamp2Calendar(newLastYjStartTime)
        // ShengLiQiHolder must be recomputed from the new start before getNextJqDate is read, or
        // the reminder would be based on the previous settings.
        ShengLiQiHolder.setSlqDate(viewModel.zqDays.value!!, viewModel.jqDays.value!!, DateUtil.getYear(lastYJStartTimeCalendar), DateUtil.getMonth(lastYJStartTimeCalendar), DateUtil.getDay(lastYJStartTimeCalendar))
        databinding.mineCldv.update()
        // When a next date exists the reminder is rescheduled from it; otherwise remindTime stays
        // based on the last start date.
        val nextJQDate = ShengLiQiHolder.getNextJqDate()
        if (nextJQDate != null) remindTime =
            getRemindTimeByStartTimeAndRemindType(TimeUtil.excludeMillisSecond(nextJQDate.timeInMillis), newRemindType)
        // 设置提醒
        val toolsProvider = ARouter.getInstance().build("/memo/CalendarRemindToolsController").navigation()
        if (toolsProvider != null) {
            val providerSimplified = toolsProvider as ICalendarRemindProvider
            // Record id 0L is passed when nothing is saved yet; the provider chooses which of the
            // two callbacks runs, and both store the final remindTime.
            providerSimplified.onAddOrSaveDB(
                this@ShengLiQiActivity, (if (viewModel.slqBean == null) 0L else viewModel.slqBean!!.id)!!, "生理期", "生理期",
                newRemindType, oldRemindType, remindTime, cancelTime, 0,
                {
                    // Builds a new record from the view model and keeps it in slqBean, so the next
                    // save takes the update path and reads old values from it.
                    val addSlq = ShengLiQiDBBean()
                    addSlq.userId = UserInfoManager.getUserId()
                    addSlq.zqDays = viewModel.zqDays.value!!
                    addSlq.jqDays = viewModel.jqDays.value!!
                    addSlq.lastYjStartTime = viewModel.lastYjStartTime.value
                    addSlq.remindType = viewModel.remindType.value!!
                    addSlq.setIsShowInHome(if (viewModel.isShowInHome.value!!) 1 else 0)
                    addSlq.remindTime = remindTime
                    ShengLiQiDaoManager.add(addSlq)
                    viewModel.slqBean = addSlq
                },
                {
                    // Requires slqBean to be non-null; it mutates that same object and writes it
                    // back.
                    val updateSlq = viewModel.slqBean!!
                    updateSlq.userId = UserInfoManager.getUserId()
                    updateSlq.zqDays = viewModel.zqDays.value!!
                    updateSlq.jqDays = viewModel.jqDays.value!!
                    updateSlq.lastYjStartTime = viewModel.lastYjStartTime.value
                    updateSlq.remindType = viewModel.remindType.value!!
                    updateSlq.setIsShowInHome(if (viewModel.isShowInHome.value!!) 1 else 0)
                    updateSlq.remindTime = remindTime
                    ShengLiQiDaoManager.update(updateSlq)
                    viewModel.slqBean = updateSlq
                }
            )
        }
        // Runs whether or not a provider was found, so listeners of ShengLiQiChangeEvent always
        // see the updated holder state.
        val isShowInHome = viewModel.isShowInHome.value!!
        ShengLiQiHolder.setIsShowInHome(isShowInHome)
        EventBus.getDefault().post(ShengLiQiChangeEvent())
    }

    /**
     * Pre and next page the calendar, the start button saves, and back-to-today resets the view
     * model's date and then scrolls the calendar to today.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.mine_iv_pre_date) {
            databinding.mineCldv.scrollToPre()
        } else if (v.id == R.id.mine_iv_next_date) {
            databinding.mineCldv.scrollToNext()
        } else if (v.id == R.id.mine_btn_start) {
            saveOrUpdateSlq()
        } else if (v.id == R.id.mine_tv_back_today) {
            viewModel.setTodayDate()
            val todayValue = viewModel.today
            databinding.mineCldv.scrollToCalendar(todayValue[0], todayValue[1], todayValue[2])
        }
    }

    /**
     * 根据 开始时间 和 提醒类型
     * 获得提醒的推送时间点
     */
    private fun getRemindTimeByStartTimeAndRemindType(startTime: Long, remindType: Int): Long {
        // One day is 86400000 ms and three days are 259200000 ms; type 3 subtracts one day, type 4
        // subtracts three days, and types 1, 2 and any other value return startTime unchanged. For
        // example, start 1,000,000,000,000 with type 4 gives 999,740,800,000.
        var remindTime = startTime
        when (remindType) {
            3 //提前一天
            -> remindTime -= 86400000L
            4 //提前三天
            -> remindTime -= 259200000L

            else->

                //当天 & 不提醒
                remindTime = startTime
        }
        return remindTime
    }
}

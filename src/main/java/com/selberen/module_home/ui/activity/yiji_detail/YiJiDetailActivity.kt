/*
 * Shows a list of dates for a type and a title read from the activity's intent, with
 * YiJiDetailViewModel holding the data. The activity asks the view model for the first page and an
 * explanation in onGetData, and for further pages in onGetLoadMoreData. ComposeRootView collects
 * the view model's start time, end time, explanation and rlst list. Once rlst has entries, it
 * hands them to JiriListContent inside a refreshable LazyColumn. The other composables draw start
 * and end date rows that open a picker, a count line, and one card per date with solar, lunar and
 * relative-day text. A card's calendar icon relies on the RxPermissions instance made in initView
 * and released in onDestroy.
 */
package com.selberen.module_home.ui.activity.yiji_detail

import android.Manifest
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeRefreshLoadMoreMvvmActivity
import com.selberen.library_business.helper.TimePickerDialogHelper
import com.selberen.library_common.R
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.CalendarScheduleUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.StringUtil
import com.selberen.library_picker.pickerview.utils.LunarDateUtil
import com.selberen.module_home.bean.JiriBean
import com.selberen.module_home.ui.dialog.WriteCalendarPermissionTipDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlin.math.abs

/**
 * Screen built on the refresh and load-more base class: it overrides the data hooks to call the
 * view model, and ComposeRootView redraws from the view model's observed state.
 */
class YiJiDetailActivity : BaseComposeRefreshLoadMoreMvvmActivity<YiJiDetailViewModel>() {

    /**
     * Created in initView and set back to null in onDestroy. The calendar icon in JiriItem checks
     * it for null before asking whether WRITE_CALENDAR is granted, so a missing instance takes the
     * tip-dialog path.
     */
    var mPermissions: RxPermissions? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Both extras fall back when missing: type becomes "yi" and title an empty string, so
        // later string building never sees null. type decides the 宜 or 忌 prefix in
        // ComposeRootView.
        intent?.run {
            viewModel.type = getStringExtra("type") ?: "yi"
            viewModel.title = getStringExtra("title") ?: ""
        }
        // RxPermissions is bound to this activity here, before any card can be tapped, so
        // isGranted has an instance to query.
        mPermissions = RxPermissions(this)
    }

    /**
     * Builds the lunar month-and-day text for a solar date given as [year, month, day]. The lunar
     * date's own leap flag and lunar year decide whether the month is labelled leap.
     */
    private fun getLunarText(time: IntArray): String {
        // calLunar returns an array read by index: items 0, 1 and 2 go to the month and day
        // helpers, and item 6 is compared with 1. The other items are not used here.
        val lunar = LunarDateUtil.calLunar(time[0], time[1], time[2])
        return LunarDateUtil.getLunarMonth(
            lunar[0],
            lunar[1],
            lunar[6] == 1
        ) + LunarDateUtil.getChinaDayDate(
            lunar[2]
        )
    }

    override fun onGetData() {
        // getJiri gets false on this path and true on load-more. The explanation is requested only
        // here, alongside the first page.
        viewModel.getJiri(false)
        viewModel.getJiriExplain()
    }

    override fun onGetLoadMoreData() {
        viewModel.getJiri(true)
    }

    @Composable
    override fun ComposeRootView() {
        // startTime, endTime and explain are collected with collectAsState and rlst with
        // observeAsState, so any new value from the view model recomposes this tree. The State
        // holders themselves, not their values, are later handed to JiriListContent.
        val startTime = viewModel.startTime.collectAsState()
        val endTime = viewModel.endTime.collectAsState()
        val rlst = viewModel.rlst.observeAsState()
        val explain = viewModel.explain.collectAsState()
        val title = viewModel.title
        // Only the exact type "yi" gets the 宜 prefix; any other value gets 忌. With a title T the
        // result is 宜T or 忌T, and the same string goes to both the header bar and the list.
        val titleWithPrefix = (if (viewModel.type == "yi") "宜" else "忌") + title

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(colorResource(R.color.page_background))
        ) {
            // The header bar is a classic View built by HeaderBarViewFactory and hosted through
            // AndroidView. It is drawn whether or not the list has data.
            AndroidView(
                factory = HeaderBarViewFactory(titleWithPrefix),
                modifier = Modifier.fillMaxWidth()
            )
            // rlst may be null before the first load and empty when nothing came back. In both
            // cases only the header bar is drawn and RefreshView is not composed.
            if (!rlst.value.isNullOrEmpty()) {
                RefreshView {
                    LazyColumn(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.fillMaxWidth(),
                        state = lazyListState,
                    ) {
                        // JiriListContent is given the collected states, this activity, 1960 and
                        // the prefixed title. The function it returns is applied to this
                        // LazyListScope to add the list items.
                        JiriListContent(rlst, this@YiJiDetailActivity, 1960, titleWithPrefix, explain, startTime, endTime)(this)
                    }
                }
            }
        }
    }

    @Composable
    fun TitleView(explain: String) {
        // Joins the view model's title and the given explanation with a colon, so title A and
        // explanation B show as A:B. The title is read straight from viewModel, not passed in.
        Text(
            text = viewModel.title + ":" + explain,
            color = Color(0xFF393838),
            textAlign = TextAlign.Center,
            fontSize = 18.sp,
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
        )
    }

    /**
     * Draws the start date row. startTime and endTime are [year, month, day] arrays, and minYear
     * is passed on to TimePickerDialogHelper unchanged.
     */
    @Composable
    fun StartTimeView(startTime: IntArray, endTime: IntArray, minYear: Int) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(top = 36.dp)
        ) {
            Text(
                text = "开始：",
                color = colorResource(R.color.primary),
                fontSize = 17.sp
            )
            // The interaction source is remembered so it survives recomposition. With indication
            // set to null, the tap shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // The picker opens on the current start date. The chosen value goes
                        // through StartTimeSelectHandler, which also receives endTime, so a
                        // range check can use both ends.
                        TimePickerDialogHelper.showTimePickerDialog(
                            context,
                            false,
                            DateUtil.yearMonthDay2Calendar(
                                startTime[0],
                                startTime[1],
                                startTime[2]
                            ),
                            minYear,
                            null,
                            "日期"
                        ) { year, month, day, hour, minute, second, extra1, extra2 ->
                            StartTimeSelectHandler(endTime, this@YiJiDetailActivity)
                                .invoke(year, month, day, hour, minute, second, extra1, extra2)
                        }
                    }
            ) {
                // Prints year.month.day without zero padding, so month 3 shows as 3, followed by
                // the lunar month and day from getLunarText.
                Text(
                    text = "${startTime[0]}.${startTime[1]}.${startTime[2]} ${
                        getLunarText(
                            startTime
                        )
                    }",
                    color = Color(0xFF3B3939),
                    fontSize = 17.sp
                )
                // A 250 by 1 dp grey bar, 4 dp below the text, underlines the date.
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(width = 250.dp, height = 1.dp)
                        .background(Color(0xFFC6C3BE))
                )
            }
        }
    }

    /**
     * Mirrors StartTimeView for the end date. The picker opens on endTime, and its result goes to
     * EndTimeSelectHandler along with startTime, the other end of the range.
     */
    @Composable
    fun EndTimeView(startTime: IntArray, endTime: IntArray, minYear: Int) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(top = 20.dp)
        ) {
            Text(
                text = "结束：",
                color = colorResource(R.color.primary),
                fontSize = 17.sp
            )
            val interactionSource = remember { MutableInteractionSource() }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        TimePickerDialogHelper.showTimePickerDialog(
                            context,
                            false,
                            DateUtil.yearMonthDay2Calendar(endTime[0], endTime[1], endTime[2]),
                            minYear,
                            null,
                            "日期"
                        ) { year, month, day, hour, minute, second, extra1, extra2 ->
                            EndTimeSelectHandler(startTime, this@YiJiDetailActivity)
                                .invoke(year, month, day, hour, minute, second, extra1, extra2)
                        }
                    }
            ) {
                Text(
                    text = "${endTime[0]}.${endTime[1]}.${endTime[2]} ${getLunarText(endTime)}",
                    color = Color(0xFF3B3939),
                    fontSize = 17.sp
                )
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(width = 250.dp, height = 1.dp)
                        .background(Color(0xFFC6C3BE))
                )
            }
        }
    }

    /**
     * Draws a count line from three texts: a lead-in built from title, the recentDay number, and a
     * unit.
     */
    @Composable
    fun RecentDayTextView(title: String, recentDay: Int) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp, end = 17.dp, bottom = 34.dp)
        ) {
            // The Row is aligned TopEnd inside a full-width Box with 17 dp end padding, so the
            // line sits at the right. alignByBaseline on all three Texts keeps the 24 sp number on
            // the same baseline as the 14 sp words beside it, rather than aligning their tops.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.align(Alignment.TopEnd)
            ) {
                Text(
                    text = "近期${title}的日子共有",
                    color = Color(0xFF6A6868),
                    fontSize = 14.sp,
                    modifier = Modifier.alignByBaseline()
                )
                Text(
                    text = recentDay.toString(),
                    color = colorResource(R.color.primary),
                    fontSize = 24.sp,
                    modifier = Modifier.alignByBaseline()
                )
                Text(
                    text = "天",
                    color = Color(0xFF6A6868),
                    fontSize = 14.sp,
                    modifier = Modifier.alignByBaseline()
                )
            }
        }
    }

    /**
     * Draws one 120 dp card for a JiriBean detail. It has a coloured date block on the left, lunar
     * and item text in the middle, a relative-day label at top right and an add-to-calendar icon
     * at bottom right. title is used only for the calendar event.
     */
    @Composable
    fun JiriItem(title: String, item: JiriBean.DataBean.DetailBean) {
        // Only a date longer than ten characters is parsed: its first ten characters are split on
        // "-" into year, month and day, as in a YYYY-MM-DD prefix. A null date, or one of ten
        // characters or fewer, gives an empty list and sets year, month and day all to 0. Those
        // zeros still go to calLunar and the calendar helpers.
        val outputTimeArray =
            if (item.date != null && item.date.length > 10) item.date.substring(0, 10).split("-") else mutableListOf()
        val outputYear = if (outputTimeArray.isNotEmpty()) outputTimeArray[0].toInt() else 0
        val outputMonth = if (outputTimeArray.isNotEmpty()) outputTimeArray[1].toInt() else 0
        val outputDay = if (outputTimeArray.isNotEmpty()) outputTimeArray[2].toInt() else 0
        val lunar = LunarDateUtil.calLunar(outputYear, outputMonth, outputDay)
        val currentCalendar =
            DateUtil.yearMonthDay2Calendar(outputYear, outputMonth, outputDay)
        LunarDateUtil.AnimalsYear(lunar[0])// 生肖
        val lunarYearStr = LunarDateUtil.getLunarYearText(lunar[0])// 年份文本
        val isLeapMonth = lunar[6] == 1// 是否是闰月
        val lunarMonthStr =
            LunarDateUtil.getLunarMonth(lunar[0], lunar[1], isLeapMonth)// 月份文本
        LunarDateUtil.getChinaDayDate(lunar[2])// 日期
        // Items 4 and 5 of the calLunar array go through cyclicalm and gain the 月 and 日 suffixes.
        // Together with the lunar year text, they form the card's second lunar line.
        val yueZhuStr = "${LunarDateUtil.cyclicalm(lunar[4])}月"
        val riZhuStr = "${LunarDateUtil.cyclicalm(lunar[5])}日"

        // diffCalendarDay compares the item's date with the current calendar. The card treats 0 as
        // today, a negative value as a date already gone and a positive one as still ahead, and
        // shows the absolute count.
        val diffDay = DateUtil.diffCalendarDay(
            DateUtil.yearMonthDay2Calendar(
                outputYear,
                outputMonth,
                outputDay
            ), DateUtil.getCurrentCalendar()
        )
        // colorResource is read once here and reused for the border, the left block's background
        // and the day count.
        val primary = colorResource(R.color.primary)
        // Modifier order matters here. padding comes first, so the 14 dp side gaps and 10 dp
        // bottom gap sit outside the border. clip follows border, so the white background is cut
        // to the same 10 dp rounded corners.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 10.dp)
                .height(120.dp)
                .border(
                    0.5.dp,
                    primary,
                    RoundedCornerShape(10.dp)
                )
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .width(86.dp)
                    .fillMaxHeight()
                    .background(primary)
            ) {
                // The left block shows year.month on top, then the day in large text, then the
                // weekday taken from currentCalendar. Month and day both pass through
                // StringUtil.completeZero.
                Text(
                    text = "$outputYear.${StringUtil.completeZero(outputMonth)}",
                    color = Color.White,
                    fontSize = 17.sp,
                    modifier = Modifier.padding(top = 12.dp)
                )
                Text(
                    text = StringUtil.completeZero(outputDay),
                    color = Color.White,
                    fontSize = 29.sp
                )
                Text(
                    text = "周${DateUtil.getDayOfWeekByCalendar(currentCalendar)}",
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
            // weight(1f) gives this box all the width left after the 86 dp block, so the TopEnd
            // and BottomEnd items line up with the card's end.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(start = 16.dp)
            ) {
                Column(
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxSize()
                        .fillMaxHeight()
                ) {
                    Text(
                        text = getLunarText(intArrayOf(outputYear, outputMonth, outputDay)),
                        color = Color(0xFF3C3838),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 15.dp)
                    )
                    Text(
                        text = "${lunarYearStr} ${yueZhuStr} ${riZhuStr}",
                        color = Color(0xFF3C3838),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 3.dp)
                    )
                    // Only the first two characters of zhishen12 are shown after its label.
                    Text(
                        text = "值日：${item.zhiri}    十二神：${item.zhishen12.substring(0, 2)}",
                        color = Color(0xFF3C3838),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                    Text(
                        text = "星宿：${item.esbx}",
                        color = Color(0xFF3C3838),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        modifier = Modifier.padding(top = 3.dp),
                    )
                }
                // The today label and the past or ahead row take the same top-end spot, and
                // exactly one of the two branches is drawn.
                if (diffDay == 0) {
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 15.dp, end = 10.dp)
                    ) {
                        Text(
                            text = "今天",
                            color = Color(0xFF3C3838),
                            fontSize = 13.sp
                        )
                    }
                } else {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 15.dp, end = 10.dp)
                    ) {
                        // With diffDay of -3 the row reads 已过去 3 天; with 5 it reads 距离 5 天. abs
                        // drops the sign either way.
                        Text(
                            text = if (diffDay < 0) "已过去" else "距离",
                            color = Color(0xFF3C3838),
                            fontSize = 13.sp
                        )
                        Text(
                            text = "${abs(diffDay)}",
                            color = primary,
                            fontSize = 13.sp,
                        )
                        Text(
                            text = "天",
                            color = Color(0xFF3C3838),
                            fontSize = 13.sp
                        )
                    }
                }

                ComposeImage(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 10.dp, bottom = 10.dp)
                        .size(24.dp)
                        .clickable {
                            // A null mPermissions, as after onDestroy, or a missing WRITE_CALENDAR
                            // grant both lead to the tip dialog; only a granted permission opens
                            // the add-event screen directly. That event runs from the card's
                            // calendar time to 24 * 3600 * 1000 = 86,400,000 ms later, one day.
                            // The product fits in Int and is added to the Long millis.
                            if (mPermissions != null && mPermissions!!.isGranted(Manifest.permission.WRITE_CALENDAR)) {
                                //有写日历权限
                                CalendarScheduleUtil.toAddEventActivity(
                                    context,
                                    title,
                                    "",
                                    currentCalendar.timeInMillis,
                                    currentCalendar.timeInMillis + (24 * 3600 * 1000)
                                )
                            } else {
                                // The dialog gets a CalendarPermissionAction carrying this
                                // activity, the card's calendar and the same title, so it holds
                                // the values the direct path would have used.
                                val dialog = WriteCalendarPermissionTipDialog(
                                    context,
                                    CalendarPermissionAction(this@YiJiDetailActivity, currentCalendar, title)
                                )
                                dialog.show()
                            }
                        },
                    com.selberen.module_home.R.mipmap.home_icon_add_calendar
                )
            }
        }
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, then the RxPermissions reference is dropped so this activity
        // no longer holds it. Any tap handled afterwards sees null and takes the dialog path.
        mPermissions = null
    }
}

/*
 * Builds a date calculator screen in Compose where the user picks a date, types a whole number of
 * days and chooses one of two directions, then presses a button that validates these inputs and
 * calls the view model's getAlmanac. ComposeRootView reads dateTs, diffDay, calcType and
 * showResultState from the view model and writes every edit straight back to them, so the view
 * model holds all of the screen's input state. Once showResultState is true, ResultView also reads
 * almanac and calcDateTs and shows the computed date as a card. The card holds its lunar and
 * ganzhi text, the 宜 and 忌 lines and how many days it lies from the picked date.
 */
package com.selberen.module_mine.ui.fragment.date_calculate

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selberen.library_base.compose.BaseComposeMvvmFragment
import com.selberen.library_business.helper.AlmanacLunarHelper
import com.selberen.library_business.helper.TimePickerDialogHelper
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.ui.view.compose.InputField
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_mine.R

/**
 * The base fragment supplies the viewModel used throughout; the screen keeps no remember-ed input
 * of its own, so every value shown comes back from the view model on recomposition.
 */
class DateCalculateFragment : BaseComposeMvvmFragment<DateCalculateViewModel>() {

    @Composable
    override fun ComposeRootView() {
        // These subscriptions make the layout recompose when a view model value changes; the click
        // handlers further down read viewModel.x.value directly instead, so they see the current
        // value rather than one captured at composition time.
        val showResult by viewModel.showResultState.collectAsState()
        val dateTs by viewModel.dateTs.collectAsState()
        val diffDay by viewModel.diffDay.collectAsState()
        val calcType by viewModel.calcType.collectAsState()
        // The column scrolls because it grows when ResultView is added under the button, and the
        // card could otherwise fall off a short screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(com.selberen.library_common.R.color.page_background))
                .verticalScroll(state = rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(top = 20.dp),
                text = "日期计算器",
                color = Color(0xFF3C3838),
                fontSize = 18.sp
            )
            Text(
                modifier = Modifier.padding(top = 10.dp),
                text = "提供快速计算出两日期相差天数\n\n提供天数推算日期的服务",
                color = Color(0xFF3C3838),
                fontSize = 13.sp
            )
            // The whole 48dp row is the tap target for the date picker, not only the arrow icon.
            Row(
                modifier = Modifier
                    .padding(top = 1.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable {
                        // The picked timestamp goes straight into the view model. Hour, minute and
                        // second are hidden, so only the date part is meant to be chosen.
                        // The helper passes the timestamp in milliseconds, the unit that
                        // TimeUtil.formatTime and the 0L checks below work with.
                        TimePickerDialogHelper.showTimePickerDialog(
                            context = requireContext(),
                            showLunar = false,
                            title = "选择日期",
                            integer = 0xFFAB5938.toInt(),
                            cancelColor = 0xFFE8E3DE.toInt()
                        ) { timeStamp, _, _, _, _, _, _, _ ->
                            viewModel.dateTs.value = timeStamp
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.padding(start = 14.dp),
                    text = "选择日期",
                    color = Color(0xFF3C3838),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                // A dateTs of 0 or less counts as "not chosen" and shows an empty string, matching
                // the 0L check the button makes before calculating.
                Text(
                    text =
                        if (dateTs > 0) TimeUtil.formatTime(dateTs, "yyyy年MM月dd日")
                        else "",
                    color = Color(0xFF3C3838),
                    fontSize = 14.sp
                )
                ComposeImage(
                    modifier = Modifier
                        .padding(start = 5.dp, end = 20.dp)
                        .size(20.dp),
                    resId = com.selberen.library_common.R.mipmap.common_icon_arrow_right_black
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 1.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.padding(start = 14.dp),
                    text = "相差天数",
                    color = Color(0xFF3C3838),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                // The fixed 50dp box keeps the day input narrow and pushes it to the right edge
                // next to the label.
                Box(
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .width(50.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The field shows diffDay from the view model, so each keystroke only appears
                    // if onValueChange writes it back; writing the old value rejects the
                    // keystroke.
                    InputField(
                        value = diffDay,
                        placeholder = {},
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onValueChange = { newValue ->
                            if (newValue.isEmpty()) {
                                // An empty string is accepted so the user can clear the field; the
                                // button then refuses to calculate until a number is entered.
                                viewModel.diffDay.value = newValue
                            } else {
                                // keep the previous value when the input is not a number
                                viewModel.diffDay.value =
                                    if (newValue.toIntOrNull() != null) newValue else diffDay
                            }
                        }
                    )
                }

            }

            Row(
                modifier = Modifier
                    .padding(top = 1.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.padding(start = 14.dp),
                    text = "计算方式",
                    color = Color(0xFF3C3838),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                // The two icons act as a radio pair: tapping one sets calcType to 1 or 2, and the
                // selected image is chosen by comparing calcType, so tapping the selected icon
                // again changes nothing and there is no way back to an unselected state.
                ComposeImage(
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            viewModel.calcType.value = 1
                        },
                    resId = if (calcType == 1) R.mipmap.mine_date_calc_checkbox_selected
                    else R.mipmap.mine_date_calc_checkbox_normal
                )

                Text(
                    modifier = Modifier.padding(start = 10.dp),
                    text = "向前",
                    color = Color(0xFF3C3838),
                    fontSize = 14.sp
                )
                ComposeImage(
                    modifier = Modifier
                        .padding(start = 18.dp)
                        .size(20.dp)
                        .clickable {
                            viewModel.calcType.value = 2
                        },
                    resId = if (calcType == 2) R.mipmap.mine_date_calc_checkbox_selected
                    else R.mipmap.mine_date_calc_checkbox_normal
                )
                Text(
                    modifier = Modifier.padding(start = 10.dp, end = 18.dp),
                    text = "向后",
                    color = Color(0xFF3C3838),
                    fontSize = 14.sp
                )
            }

            // The button itself has an empty label; its look comes from the clip and gradient, and
            // all behaviour is in the clickable below.
            ComposeButton(
                modifier = Modifier
                    .padding(top = 34.dp)
                    .size(width = 96.dp, height = 30.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xFFCB7B58),
                                Color(0xFFB06543),
                            )
                        )
                    )
                    .clickable {
                        // The checks run in this order and each stops the click with a toast, so
                        // getAlmanac is only reached with a chosen date and a non-zero day count.
                        if (viewModel.dateTs.value == 0L) {
                            ToastUtil.show("请选择日期")
                            return@clickable
                        }
                        // This check has to come before the toInt call below, because "".toInt()
                        // throws NumberFormatException.
                        if (viewModel.diffDay.value.isEmpty()) {
                            ToastUtil.show("请输入相差天数")
                            return@clickable
                        }
                        // Because the input filter only stores strings that toIntOrNull accepts, a
                        // non-empty value parses here; "0" and "00" both give 0 and are rejected,
                        // while "-3" passes.
                        if (viewModel.diffDay.value.toInt() == 0) {
                            ToastUtil.show("相差天数不能为0")
                            return@clickable
                        }
                        // The view model is expected to fill almanac and calcDateTs and turn
                        // showResultState on; nothing in this fragment sets them.
                        viewModel.getAlmanac()
                    }
            ) {}

            // calcType is passed in, but the result card reads its date from calcDateTs rather
            // than working out a direction itself.
            if (showResult) ResultView(calcType)
        }
    }

    @Composable
    private fun ResultView(calcType: Int) {
        val almanac = viewModel.almanac.collectAsState(initial = null)
        val dateTs = viewModel.dateTs.collectAsState(initial = 0L)
        val calcDateTs = viewModel.calcDateTs.collectAsState(initial = 0L)
        // Returning early from a composable emits nothing, so the card stays hidden until the
        // almanac has arrived.
        val almanac_ = almanac.value ?: return
        // Either timestamp still at 0L means no date has been picked or computed yet, and the card
        // is skipped rather than showing values derived from timestamp 0.
        if (dateTs.value == 0L ||
            calcDateTs.value == 0L
        ) return
        // Year, month and day are taken from the computed date, not the picked one; day is shown
        // as the large number on the card.
        val calendar = DateUtil.timeStamp2Calendar(calcDateTs.value)
        val year = DateUtil.getYear(calendar)
        val month = DateUtil.getMonth(calendar)
        val day = DateUtil.getDay(calendar)
        // Only indices 1 to 5 and 7 of the returned lunar info are used: lunar month and day, the
        // three ganzhi parts, and the weekday text.
        val info = AlmanacLunarHelper.getLunarInfo(year, month, day)
        val lunarMonth = info[1]
        val lunarDay = info[2]
        val ganZhiYear = info[3]
        val ganZhiMonth = info[4]
        val ganZhiDay = info[5]
        val weekDay = info[7]
        // 宜 忌
        val yi = almanac_.data.yi
        val ji = almanac_.data.ji
        // 与所选日期相差的天数
        val diffCalendarDay =
            DateUtil.diffCalendarDay(calendar, DateUtil.timeStamp2Calendar(dateTs.value))
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(start = 2.dp, top = 28.dp, bottom = 12.dp),
                text = "日期计算结果：", fontSize = 13.sp, color = Color(0xFF3C3838)
            )
            // The card is 106dp high and the left block is 106dp wide, so that block is square;
            // the rounded clip is applied before the border.
            Row(
                modifier = Modifier
                    .padding(top = 18.dp, start = 14.dp, end = 14.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .height(106.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .border(0.5.dp, Color(0xFFC79077)),
                verticalAlignment = Alignment.Top
            ) {
                // SpaceEvenly spreads the year/month line, the day number and the weekday evenly
                // down the coloured block.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(106.dp)
                        .background(
                            color = Color(0xFFB06543),
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Year and month are formatted from calcDateTs directly, while the day below
                    // comes from the calendar built from the same timestamp.
                    Text(
                        text = TimeUtil.formatTime(calcDateTs.value, "yyyy/MM"),
                        fontSize = 18.sp,
                        color = Color.White
                    )
                    Text(
                        modifier = Modifier,
                        text = day.toString(),
                        fontSize = 30.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "周$weekDay",
                        fontSize = 14.sp,
                        color = Color.White
                    )
                }
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            modifier = Modifier.padding(top = 10.dp),
                            text = lunarMonth + lunarDay,
                            fontSize = 20.sp,
                            color = Color(0xFF3C3838),
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            modifier = Modifier.padding(top = 5.dp),
                            text = "$ganZhiYear $ganZhiMonth $ganZhiDay",
                            fontSize = 12.sp,
                            color = Color(0xFF898585)
                        )
                        // Both lines are capped to 140dp and one line with an ellipsis, so long 宜
                        // or 忌 lists cannot run into the day count drawn on the right.
                        Text(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .width(140.dp),
                            text = "宜：$yi",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            fontSize = 12.sp,
                            color = Color(0xFF898585)
                        )
                        Text(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .width(140.dp),
                            text = "忌：$ji",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            fontSize = 12.sp,
                            color = Color(0xFF898585)
                        )
                    }
                    // The Row is placed inside the same Box as the text column and aligned to its
                    // vertical centre at the right edge, so it overlays that column.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = if (diffCalendarDay < 0) "过去" else "距离",
                            fontSize = 13.sp,
                            color = Color(0xFF3C3838)
                        )
                        // Only the magnitude is printed because the label before it already says
                        // which side of the picked date the result lies.
                        Text(
                            text = Math.abs(diffCalendarDay).toString(),
                            color = colorResource(id = com.selberen.library_common.R.color.primary)
                        )
                        Text(
                            text = "天",
                            color = Color(0xFF3C3838),
                        )
                    }
                }
            }
        }
    }
}

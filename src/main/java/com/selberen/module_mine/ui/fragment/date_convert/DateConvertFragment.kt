/*
 * Shows a Jetpack Compose screen that converts a picked Gregorian date into lunar calendar
 * details. The root view collects two flows from DateConvertViewModel: dateTs, a millisecond
 * timestamp where 0 means nothing is picked, and showResultState. Tapping the date row opens a
 * picker that writes dateTs, and tapping the convert button sets showResultState only once a date
 * exists. ResultView then derives the lunar, zodiac, star-sign and weekday text from the timestamp
 * and lays each value out in a ResultItemView row.
 */
package com.selberen.module_mine.ui.fragment.date_convert

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_base.compose.BaseComposeMvvmFragment
import com.selberen.library_business.helper.AlmanacLunarHelper
import com.selberen.library_business.helper.TimePickerDialogHelper
import com.selberen.library_business.util.XingZuoUtil
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.ToastUtil
import java.util.Calendar

private val convertLabel: @Composable BoxScope.() -> Unit =
    {
        Text(
            text = "转换",
            color = Color.White,
            fontSize = 13.sp,
        )
    }

/**
 * Hosts the Compose UI; the viewModel it reads and writes comes from BaseComposeMvvmFragment,
 * typed here to DateConvertViewModel.
 */
class DateConvertFragment : BaseComposeMvvmFragment<DateConvertViewModel>() {

    @Composable
    override fun ComposeRootView() {

        // collectAsState recomposes this view whenever either flow changes, so the click handlers
        // below refresh the screen just by writing to the flows.
        val showResult by viewModel.showResultState.collectAsState()
        val dateTs by viewModel.dateTs.collectAsState()
        // Local copy so every check in this composition reads the same value; 0 is the "no date
        // yet" marker, tested as ts > 0L.
        val ts = dateTs

        Column(modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = com.selberen.library_common.R.color.page_background))
            .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.White
                    )) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = 24.dp
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "公历农历转换",
                        modifier = Modifier
                            .padding(
                                top = 20.dp
                            ),
                        color = Color(0xFF3C3838),
                        fontSize = 18.sp
                    )
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "公历：即阳历，又叫新历、西历、国历、太阳历。",
                            modifier = Modifier
                                .padding(
                                    top = 10.dp
                                ),
                            color = Color(0xFF3C3838),
                            fontSize = 13.sp
                        )
                        Text(
                            text = "农历：即阴历，又叫旧历、老历、古历、华历。",
                            modifier = Modifier
                                .padding(
                                    top = 5.dp
                                ),
                            color = Color(0xFF3C3838),
                            fontSize = 13.sp
                        )
                    }
                }
            }

            // The whole row is clickable, not just the arrow. Padding comes before background, so
            // the 1dp top gap shows the page background as a thin separator under the header box.
            Row (
                modifier = Modifier
                    .padding(
                        top = 1.dp
                    )
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(
                        color = Color.White
                    )
                    .clickable {
                        // Opens the picker with lunar mode off, and the callback uses only year,
                        // month and day from its eight values. The picker month is shifted down by
                        // one for Calendar's 0-based months, so month 3 becomes 2, which is March.
                        // Calendar.set keeps the current time of day, so the stored timestamp is
                        // the picked date at the moment of picking, not midnight.
                        TimePickerDialogHelper.showTimePickerDialog(
                            requireContext(),
                            showLunar = false,
                            title = "选择日期",
                            isBgTitle = true,
                            integer = android.graphics.Color.parseColor("#AB5938"),
                            cancelColor = android.graphics.Color.parseColor("#E8E3DE"),
                            block = { _, year, month, day, _, _, _, _ ->
                                val calendar = Calendar.getInstance()
                                calendar.set(year, month - 1, day)
                                viewModel.dateTs.value = calendar.timeInMillis
                            },
                        )
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label switches to 选择日期 once a date exists and shows the generic heading
                // before that.
                Text(
                    text = if (ts > 0L) {
                        "选择日期："
                    } else {
                        "公历农历转换："
                    },
                    modifier = Modifier
                        .padding(
                            start = 14.dp
                        ),
                    color = Color(0xFF3C3838),
                    fontSize = 13.sp
                )

                // Takes all leftover width, which pushes the date text and arrow to the row's
                // right edge.
                Spacer(modifier = Modifier.weight(1f))

                // Shows the formatted date or a placeholder, and the colour switches with it: dark
                // for a chosen date and grey for the hint.
                Text(
                    text = if (ts > 0L) {
                        // Uses the same pattern as the 公历日期 result row, so both places show the
                        // picked day the same way.
                        TimeUtil.formatTime(ts, "yyyy年MM月dd日")
                    } else {
                        "请选择日期"
                    },
                    color = if (ts > 0L) {
                        Color(0xFF3C3838)
                    } else {
                        Color(0xFF827F7F)
                    },
                    fontSize = 14.sp
                )

                ComposeImage(
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            end = 20.dp
                        )
                        .size(20.dp),
                    resId = com.selberen.library_common.R.mipmap.common_icon_arrow_right_black
                )

            }

            // clip comes before background, so the gradient is cut to the 5dp rounded corners.
            ComposeButton(
                modifier = Modifier
                    .padding(top = 34.dp)
                    .size(width = 96.dp, height = 30.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color ( 0xffCB7B58), // 渐变色1
                                Color ( 0xffB06543)  // 渐变色2
                            )
                        )
                    )
                    .clickable {
                        // Reads the flow's current value directly because the click lambda runs
                        // outside composition. With 0, meaning no date is picked, a toast is shown
                        // and the result stays hidden.
                        if (viewModel.dateTs.value == 0L) {
                            ToastUtil.show("请选择日期")
                            return@clickable
                        }

                        // Nothing on this screen resets this flag. After the first conversion,
                        // picking another date redraws the result at once without pressing 转换
                        // again.
                        viewModel.showResultState.value = true
                    },
                content = {
                    Text(
                        text = "转换",
                        color = Color.White,
                        fontSize = 13.sp
                    )
                }
            )

            // The result renders only when the button has been pressed and a positive timestamp is
            // held.
            if (showResult && ts > 0L) {
                ResultView(ts)
            }
        }
    }

    /**
     * Builds one result row: a fixed 96dp coloured label cell on the left and a centred content
     * cell that takes the remaining width, followed by a 1dp divider. Callers pass the value text
     * as the content lambda.
     */
    @Composable
    private fun ResultItemView(title: String, content: @Composable () -> Unit) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(46.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.fillMaxHeight().width(96.dp).background(Color(0xFFB06543)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(title, color = Color.White, fontSize = 13.sp)
                }
                Box(
                    modifier = Modifier.weight(1f).fillMaxHeight().drawBehind {
                        // Paints a 1dp vertical line along the content cell's left edge (x = 0,
                        // full height) to separate it from the label cell.
                        drawLine(
                            color = Color(0xFFEAE9E9),
                            start = Offset(0f, 0f),
                            end = Offset(0f, size.height),
                            strokeWidth = 1.dp.toPx()
                        )
                    },
                    contentAlignment = Alignment.Center
                ) {
                    content.invoke()
                }
            }
            Divider(thickness = 1.dp, color = Color(0xFFEAE9E9))
        }
    }

    /**
     * Recomputed on every recomposition from dateTs alone, so it keeps no state of its own.
     */
    @Composable
    private fun ResultView(dateTs: Long) {
        // Year, month and day are extracted once and shared by the lunar lookup and the star-sign
        // lookup, so both describe the same day.
        val calendar = DateUtil.timeStamp2Calendar(dateTs)
        val year = DateUtil.getYear(calendar)
        val month = DateUtil.getMonth(calendar)
        val day = DateUtil.getDay(calendar)
        // The lunar info is read by position: 0 is the zodiac, 3 the gan-zhi year, 1 and 2 the lunar
        // month and day, 4 and 5 the month and day cycles, and 7 the weekday. Index 6 is not used
        // here, and the list has to hold at least eight entries.
        val lunar = AlmanacLunarHelper.getLunarInfo(year, month, day)

        val zodiac = lunar[0]
        // lunar1 to lunar5 are numbered in display order, not list order: lunar1 is index 3,
        // lunar2 is index 1 and lunar3 is index 2.
        val lunar1 = lunar[3]
        val lunar2 = lunar[1]
        val lunar3 = lunar[2]
        val lunar4 = lunar[4]
        val lunar5 = lunar[5]
        val weekday = lunar[7]

        val xingZuo = run {
            XingZuoUtil.getXingZuo(month, day)
        }

        Column(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 0.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = "日期转换结果：",
                modifier = Modifier.padding(start = 2.dp, top = 54.dp, bottom = 12.dp),
                color = Color(0xFF3C3838),
                fontSize = 13.sp
            )

            Divider(thickness = 1.dp, color = Color(0xFFEAE9E9))

            ResultItemView("公历日期") {
                Text(text = TimeUtil.formatTime(dateTs, "yyyy年MM月dd日"))
            }

            ResultItemView("农历日期") {
                // The text reads as the gan-zhi year, then the Gregorian year in parentheses, then
                // the lunar month and day run together, then the month and day cycles separated by
                // spaces.
                Text("${lunar1}(${year}年)${lunar2}${lunar3} ${lunar4} ${lunar5}")
            }

            ResultItemView("生肖日期") {
                Text(text = "属${zodiac}")
            }

            ResultItemView("星座") {
                Text(text = xingZuo)
            }

            ResultItemView("星期") {
                Text(text = "星期${weekday}")
            }

            Divider(thickness = 1.dp, color = Color(0xFFEAE9E9))

            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/*
 * Builds a "历史上的今天" screen with three parts: a native header bar with a "更多日期" picker button, a
 * banner with arrows around the current month and day, and a scrolling list of entries. The
 * composable reads two flows from HistoryTodayViewModel, curCalendar and historyTodayList, and
 * recomposes when either one emits. Data loads once through onGetData and again after each arrow
 * tap, which moves the calendar first and then requests, so every load uses the date just shown.
 */
package com.selberen.module_mine.ui.activity.history_today

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.R
import com.selberen.library_business.helper.TimePickerDialogHelper
import com.selberen.library_common.R.color
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.R.mipmap

/**
 * ARouter opens this activity by this path string, so callers that navigate here must use exactly
 * the same text.
 */
@Route(path = "/mine/HistoryTodayActivity")
class HistoryTodayActivity : BaseComposeMvvmActivity<HistoryTodayViewModel>() {

    /**
     * The first load uses whatever date curCalendar holds when the activity starts.
     */
    override fun onGetData() {
        viewModel.getHistoryToday()
    }

    @Composable
    override fun ComposeRootView() {
        // collectAsState turns each flow into Compose state. Reading both values here ties the
        // date label and the list to their latest emissions.
        val curCalendar by viewModel.curCalendar.collectAsState()
        val historyTodayList by viewModel.historyTodayList.collectAsState()

        Column(
            Modifier.background(colorResource(color.page_background)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The factory runs only when the view is first created, not on each recomposition.
            // Anything inside the header that must follow state would need an update block.
            AndroidView(
                factory = {
                    HeaderBarView(
                        it,
                        "历史上的今天",
                        false,
                        dp2px(75),
                        0,
                        false,
                        3
                    ).apply {
                        setBackgroundResource(R.mipmap.business_bg_top_cloud)
                        addTextButton(
                            "更多日期",
                            14f,
                            -1,
                            dp2px(10)
                        ) {
                            // The picked date goes to DateSelectedCallback, which receives this
                            // activity so it can reach back into it. Any reload for a picked date
                            // happens there, not in this lambda.
                            TimePickerDialogHelper.showTimePickerDialog(
                                it.context,
                                false,
                                null,
                                null,
                                null,
                                "日期",
                                block = DateSelectedCallback(this@HistoryTodayActivity)
                            )
                        }
                    }
                },
                Modifier.fillMaxWidth()
            )
            // The banner height is fixed at 144dp. The image fills the box, and the column is
            // declared after it, so the title and date row draw on top of the image.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(144.dp),
                contentAlignment = Alignment.TopStart
            ) {
                ComposeImage(
                    Modifier.fillMaxSize(),
                    mipmap.mine_bg_history_today_top
                )
                Column(
                    Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "历史上的今天",
                        modifier = Modifier.padding(top = 24.dp),
                        color = Color.White,
                        fontSize = 23.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Row(
                        Modifier.padding(top = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Step back one day and reload
                        Image(
                            painterResource(mipmap.mine_icon_lsjt_pre),
                            null,
                            modifier = Modifier
                                .size(38.dp)
                                .clickable {
                                    // The calendar must shift before the fetch. If the two lines
                                    // were swapped, the request would load the previous date while
                                    // the label already showed the new one.
                                    viewModel.addCalendar(-1)
                                    viewModel.getHistoryToday()
                                },
                            contentScale = ContentScale.Crop
                        )

                        // The label combines DateUtil's month and day around 月 and 日. The year is
                        // never shown, so two dates in different years that share a month and day
                        // look the same.
                        Text(
                            "${DateUtil.getMonth(curCalendar)}月${
                                DateUtil.getDay(
                                    curCalendar
                                )
                            }日",
                            modifier = Modifier.padding(horizontal = 2.dp),
                            color = Color.White,
                            fontSize = 20.sp
                        )

                        // Step forward one day and reload
                        Image(
                            painterResource(mipmap.mine_icon_lsjt_next),
                            null,
                            modifier = Modifier
                                .size(38.dp)
                                .clickable {
                                    // The same order matters here: move forward one day first,
                                    // then fetch that day.
                                    viewModel.addCalendar(1)
                                    viewModel.getHistoryToday()
                                },
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }

            // weight(1f) gives the list only the height left under the header and banner. Long
            // content then scrolls inside it instead of pushing the layout past the screen.
            LazyColumn(
                Modifier
                    .padding(vertical = 7.dp)
                    .fillMaxWidth()
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This runs on every recomposition and always uses the latest historyTodayList
                // value.
                historyTodayItems(historyTodayList)
            }
        }
    }

    /**
     * Both overrides return fixed flags that BaseComposeMvvmActivity reads to decide how the
     * status bar and loading display behave.
     */
    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }
}

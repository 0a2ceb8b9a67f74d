/*
 * Shows a screen for the current 时辰 with a live clock, the lunar date, a day-progress ring and the
 * health text for that period, and lets the user share it as an image. A one-second RxJava
 * interval started in initView calls viewModel.updateTime on the main thread until onDestroy
 * disposes it, and onGetData asks the view model to load its lists. ComposeRootView puts a fixed
 * header bar above a scrolling ComposeView whose content is ShareView. That same ComposeView is
 * kept in mShareView so onShare can render it to a bitmap. ShareView reads the view model's state
 * flows and draws nothing until the lists are non-empty and curTime is nonzero.
 */
package com.selberen.module_mine.ui.activity.scys

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.helper.AlmanacLunarHelper
import com.selberen.library_business.ui.dialog.OnePageShareWxImageDialog
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.ui.view.loading.CustomProgressBar
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.px2dp
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_picker.pickerview.utils.LunarDateUtil
import com.selberen.module_mine.R
import com.selberen.library_business.R as BusinessR
import com.selberen.library_common.R as CommonR
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Registered with ARouter under this path, so other modules open the screen by route string rather
 * than by class reference.
 */
@Route(path = "/mine/ShiChenYangShengActivity")
class ShiChenYangShengActivity : BaseComposeMvvmActivity<ShiChenYangShengViewModel>() {

    /**
     * Handle for the one-second ticker, kept so onDestroy can dispose it; null until initView
     * runs.
     */
    private var mUpdateTimeDispose:Disposable? = null

    /**
     * Starts the clock ticker after the base setup. It runs for the activity's whole life, not
     * only while the screen is visible.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Emits once per second, starting one second after subscribe, and delivers each tick on
        // the main thread, so updateTime is always called on the UI thread.
        mUpdateTimeDispose = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.updateTime()
            }
    }

    override fun onGetData() {
        // ShareView renders nothing until shizhuList and shiChenYangShengList are non-empty, so
        // the screen stays blank below the header until this load fills them.
        viewModel.getData()
    }

    @Composable
    override fun ComposeRootView() {
        // The outer column does not scroll, so the header stays fixed while only the inner column
        // below it scrolls.
        Column(modifier = Modifier.fillMaxWidth().background(colorResource(CommonR.color.page_background))) {
            // HeaderBarView is a classic View hosted through AndroidView. The factory runs once,
            // so the title, background and share button are set up a single time.
            AndroidView(factory = {
                HeaderBarView(it, "时辰养生", false, dp2px(75), 0, false, 3).apply {
                    setBackgroundResource(R.mipmap.mine_bg_scys_top)
                    // Adds a 30 by 30 dp share button; tapping it calls onShare.
                    addImageButton(BusinessR.mipmap.business_icon_share, dp2px(30), dp2px(30), dp2px(10)) {
                        onShare()
                    }
                }
            }, modifier = Modifier.fillMaxWidth())
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(state = rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
                // The share content sits in its own ComposeView, so there is a plain Android View
                // for BitmapUtil.view2Bitmap to capture. The factory stores it in mShareView
                // before returning it.
                AndroidView(factory = {
                    mShareView = ComposeView(it).apply {
                        setContent { ShareView() }
                    }
                    mShareView
                }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
    /**
     * Assigned only inside the AndroidView factory above; reading it before that factory has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mShareView:ComposeView

    private fun onShare() {
        // Captures whatever ShareView shows at that moment, including the seconds on the clock,
        // and hands the bitmap to the share dialog with the file name scys.png.
        val bitmap = BitmapUtil.view2Bitmap(mShareView)
        OnePageShareWxImageDialog(bitmap, "scys.png").show(supportFragmentManager)
    }

    /**
     * Builds the shareable card. Each flow is read with collectAsState, so the function recomposes
     * whenever any of them changes; this is how the per-second clock refresh reaches the screen.
     */
    @Composable
    fun ShareView() {
        val shizhuList = viewModel.shizhuList.collectAsState().value
        val curTime = viewModel.curTime.collectAsState().value
        val shiChenYangShengList = viewModel.shiChenYangShengList.collectAsState().value
        // Guard for data not yet loaded: if either list is empty or curTime is still 0, nothing is
        // emitted and the lists below are not indexed. Only emptiness is checked, so each list
        // must still hold more than hourIdx entries.
        if (shizhuList.isEmpty()  || curTime == 0L || shiChenYangShengList.isEmpty()) {
            return
        }
        // Read after the guard. It holds the pixel height last measured for the content Column and
        // is 0 until the first measurement.
        val shareViewHeight = viewModel.shareViewHeight.collectAsState().value

        // hourIdx picks the entry for the current hour in both shizhuList and
        // shiChenYangShengList, so the two lists must share the same order.
        val hourIdx = LunarDateUtil.getLunarHourGanZhiIdx(TimeUtil.getCurrentHour())
        val currentShiChenYangShengBean = shiChenYangShengList[hourIdx]
        // Stretches the background image to the measured content height. A value of 0 means not
        // yet measured, so the image wraps its own height. Once the Column reports, say, 2400 px,
        // px2dp converts that value and the image gets that height in dp.
        val containerModifier = Modifier.fillMaxWidth()
            .then(if (shareViewHeight > 0) Modifier.height(px2dp(shareViewHeight).dp) else Modifier.wrapContentHeight())

        val year = DateUtil.getCurrentYear()
        val month = DateUtil.getCurrentMonth()
        val day = DateUtil.getCurrentDay()

        // Positions 3, 4 and 5 of the returned array are used as the lunar year, month and day
        // strings in the header line.
        val lunarInfo = AlmanacLunarHelper.getLunarInfo(year, month, day)
        val lunarYearStr = lunarInfo[3]
        val lunarMonthStr = lunarInfo[4]
        val lunarDayStr = lunarInfo[5]

        // The Box stacks the background image under the content Column. The Column's measured
        // height flows back through the view model into containerModifier.
        Box(modifier = Modifier.fillMaxWidth()) {
            ComposeImage(resId = R.mipmap.mine_bg_scys, modifier = containerModifier)
            // Writes the height in pixels into the view model's state, which recomposes ShareView
            // and resizes the background. The callback fires only when the size changes, so a
            // steady layout causes no further writes.
            Column(modifier = Modifier.fillMaxWidth().onSizeChanged { viewModel.shareViewHeight.value = it.height }, horizontalAlignment = Alignment.CenterHorizontally) {

                Box(
                    modifier = Modifier.padding(top = 12.dp)
                        .width(302.dp)
                        .height(58.dp),
                ) {
                    ComposeImage(resId = R.mipmap.mine_bg_scys_time, modifier = Modifier.fillMaxSize())
                    Row(
                        modifier = Modifier.align(Alignment.Center).padding(bottom = 5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Shows the lunar date and the current period's name from shizhuList,
                        // followed by 时.
                        Text(
                            text = "${lunarYearStr} ${lunarMonthStr} ${lunarDayStr} ${shizhuList[hourIdx]}时",
                            color = Color(0xFF827F7F),
                            fontSize = 13.sp,
                        )

                        // Three rounded 22 dp tiles show the hour, minute and second of curTime,
                        // separated by colon texts.
                        Box(
                            modifier = Modifier.padding(start = 10.dp)
                                .width(22.dp)
                                .height(22.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color(0xFFE9C098)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Formats curTime with the HH pattern; the tiles below use mm and ss
                            // on the same timestamp.
                            Text(
                                text = TimeUtil.formatTime(curTime, "HH"),
                                color = Color(0xFF9A6535),
                                fontSize = 13.sp,
                            )
                        }
                        Text(
                            text = ":",
                            modifier = Modifier.padding(start = 5.dp),
                            color = Color(0xFF9A6535),
                            fontSize = 13.sp,
                        )
                        Box(
                            modifier = Modifier.padding(start = 5.dp)
                                .width(22.dp)
                                .height(22.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color(0xFFE9C098)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = TimeUtil.formatTime(curTime, "mm"),
                                color = Color(0xFF9A6535),
                                fontSize = 13.sp,
                            )
                        }
                        Text(
                            text = ":",
                            modifier = Modifier.padding(start = 5.dp),
                            color = Color(0xFF9A6535),
                            fontSize = 13.sp,
                        )
                        Box(
                            modifier = Modifier.padding(start = 5.dp)
                                .width(22.dp)
                                .height(22.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color(0xFFE9C098)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = TimeUtil.formatTime(curTime, "ss"),
                                color = Color(0xFF9A6535),
                                fontSize = 13.sp,
                            )
                        }
                    }
                }

                // A 332 dp square clock face with the progress ring centred on top of it.
                Box(
                    modifier = Modifier.padding(top = 14.dp)
                        .width(332.dp)
                        .height(332.dp),
                ) {
                    ComposeImage(resId = R.mipmap.mine_bg_scys_clock, modifier = Modifier.fillMaxSize())

                    // The ring is built only on the first composition that reaches this point.
                    // Later recompositions, including each one-second tick, reuse it without
                    // calling setProgress, so its progress reflects the moment it was created.
                    if (mCpb == null) {
                        // Sizes are converted to pixels for CustomProgressBar: 46 dp overall and a
                        // 3 dp ring.
                        val cpbSize = dp2px(46f)
                        val ringWidth = dp2px(3f)
                        mCpb = CustomProgressBar(context, null, 0, 0).apply {
                            // The colour here is an android.graphics colour int parsed from hex,
                            // unlike the Compose Color values used elsewhere in this file.
                            setParams(0, android.graphics.Color.parseColor("#ed4922"), true, cpbSize, ringWidth, -90f)
                        }
                        // minutes elapsed today as a percentage of the whole day
                        val minutesOfDay = DateUtil.getCurrentHour() * 60 + DateUtil.getCurrentMinute()
                        // Multiplying by 1/14.4 is the same as dividing 1440 minutes by 100. At
                        // 18:30, 1110 minutes gives about 77.1; at 23:59 the value peaks at about
                        // 99.9.
                        val progress = minutesOfDay * (1 / 14.4f)
                        mCpb!!.setProgress(progress)
                    }

                    // The factory returns the cached instance, and mCpb is non-null here because
                    // the block above has set it.
                    AndroidView(factory = { mCpb!! }, modifier = Modifier.align(Alignment.Center))
                }

                // Spreads three 72 by 134 dp tokens evenly across the width. Each token pairs a
                // fixed label with one field of the current period's bean: dangling, zhu and ying.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    Box(
                        modifier = Modifier
                            .width(72.dp)
                            .height(134.dp)
                    ) {
                        ComposeImage(resId = R.mipmap.mine_bg_scys_token, modifier = Modifier.fillMaxSize())
                        Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = "当令",
                                color = Color(0xFF9C6D55),
                                fontSize = 18.sp,
                            )
                            Text(
                                text = currentShiChenYangShengBean.dangling,
                                modifier = Modifier.padding(top = 18.dp),
                                color = Color(0xFF9C6D55),
                                fontSize = 13.sp,
                            )
                        }
                    }
                    Box(
                        modifier = Modifier
                            .width(72.dp)
                            .height(134.dp)
                    ) {
                        ComposeImage(resId = R.mipmap.mine_bg_scys_token, modifier = Modifier.fillMaxSize())
                        Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = "主",
                                color = Color(0xFF9C6D55),
                                fontSize = 18.sp,
                            )
                            Text(
                                text = currentShiChenYangShengBean.zhu,
                                modifier = Modifier.padding(top = 18.dp),
                                color = Color(0xFF9C6D55),
                                fontSize = 13.sp,
                            )
                        }
                    }
                    Box(
                        modifier = Modifier
                            .width(72.dp)
                            .height(134.dp)
                    ) {
                        ComposeImage(resId = R.mipmap.mine_bg_scys_token, modifier = Modifier.fillMaxSize())
                        Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = "应",
                                color = Color(0xFF9C6D55),
                                fontSize = 18.sp,
                            )
                            Text(
                                text = currentShiChenYangShengBean.ying,
                                modifier = Modifier.padding(top = 18.dp),
                                color = Color(0xFF9C6D55),
                                fontSize = 13.sp,
                            )
                        }
                    }
                }

                // Card with the current period's title and body. Its width is fixed and its height
                // is not, so it grows with the length of neirong.
                Box(
                    modifier = Modifier.padding(top = 12.dp)
                        .width(288.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(Color(0xFFD3A04F))
                ) {
                    Column {
                        Text(
                            text = currentShiChenYangShengBean.biaoti,
                            modifier = Modifier.padding(start = 25.dp, top = 15.dp, end = 25.dp),
                            color = Color(0xFF673B21),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = currentShiChenYangShengBean.neirong,
                            modifier = Modifier.padding(start = 25.dp, top = 12.dp, end = 25.dp, bottom = 25.dp),
                            color = Color(0xFF673B21),
                            fontSize = 12.sp,
                            lineHeight = 17.sp,
                        )
                    }
                }

                // A fixed disclaimer that belongs to ShareView, so it appears in the shared image
                // as well as on screen.
                Text(
                    text = "根据中医理论和经络养生原则提供参考，但每个人的具体情况可能会有差异，请根据自身情况进行调整和适应。如有健康问题或身体不适，请咨询专业医生的建议。",
                    modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp).fillMaxWidth(),
                    color = Color(0xFF4D4A4A),
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                )
            }
        }
    }

    /**
     * Cached progress ring held as a field rather than as remembered state. It survives
     * recompositions of ShareView and is built once per activity instance.
     */
    private var mCpb:CustomProgressBar? = null


    /**
     * Base-class hooks; both return true for this screen.
     */
    override fun isNeedShowLoad(): Boolean = true
    override fun isImmerseStatusBar(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the ticker so it stops calling into the view model once the activity is
        // destroyed.
        mUpdateTimeDispose?.dispose()
    }

}

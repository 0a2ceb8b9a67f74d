package com.selberen.module_tqa.ui.activity.test_question

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.module_tqa.ui.view.compose.DailyTestRecommendView

class TestQuestionActivity : BaseComposeMvvmActivity<TestQuestionViewModel>(){

    companion object

    @Composable
    private fun ResultViewDaily() {
        /** 每日测题结果 */
        val dailyTestResultValue by viewModel.dailyTestResultValue.collectAsState()
        /** 推荐的每日测题 */
        val recommendDailyTestList by viewModel.recommendDailyTestList.collectAsState()
        // TopStart alignment with an inner CenterHorizontally column centres every block, while a
        // short result still sits at the top.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DailyTestTitleView()
                // The clip is applied before the background, so the white fill takes the 7dp
                // rounded shape.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 14.dp,vertical = 0.dp)
                        .fillMaxWidth()
                        .clip(shape = RoundedCornerShape(7.dp))
                        .background(Color.White),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Only the bottom corners are rounded, so this label reads as a tab
                        // hanging from the top edge of the white card.
                        Box(
                            modifier = Modifier
                                .size(142.dp, 38.dp)
                                .clip(shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd  = 7.dp, bottomStart = 7.dp))
                                .background(color = Color(0xFFFFD4D4)),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "您的结果",
                                color = Color(0xFFCF3F3F),
                                fontSize = 19.sp,
                                fontWeight = FontWeight.Bold)
                        }

                        // The bottom padding of 58dp leaves room under the result text inside the
                        // card, and the side padding of 10dp keeps long text off the rounded
                        // edges.
                        Text(
                            text = dailyTestResultValue,
                            modifier = Modifier
                                .padding(start = 10.dp, top = 26.dp, end = 10.dp, bottom = 58.dp)
                                .fillMaxWidth(),
                            color = Color(0xCC333333),
                            fontSize = 15.sp,
                            lineHeight = 22.sp)
                    }
                }

                Box(
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 29.dp)
                        .size(266.dp,48.dp)
                        .clip(shape = RoundedCornerShape(7.dp))
                        .background(color = Color(0xFFCF3F3F))
                        .clickable {
                            // Starts the daily test again from the result screen.
                            onReTest()
                        },
                    contentAlignment = Alignment.Center) {
                    Text(
                        text = "重新测一测",
                        color = Color.White,
                        fontSize = 15.sp,
                    )
                }

                // The factory runs once per AndroidView instance, so the banner is requested once
                // when the view enters composition and not again on recomposition. Height follows
                // the loaded banner through WRAP_CONTENT.
                AndroidView(
                    factory = { ctx ->
                        FrameLayout(ctx).apply {
                            // Width fills the Compose slot and height stays WRAP_CONTENT, so the
                            // slot is zero-height until an advert is added and grows to fit it.
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            // 设置背景
                            setBackgroundColor(Color.White.toArgb())
                            // Defers the banner load until the FrameLayout has been laid out and
                            // attached, so the helper gets a container with real dimensions rather
                            // than the zero size it has inside the factory.
                            post {
                                AdvertCoverHelper.loadAdvertByCoverBanner(
                                    this@TestQuestionActivity,
                                    VarConfig.ADVERT_DAILY_TEST_RESULT_BANNER_INFO,
                                    this,0.0f
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp, bottom = 10.dp)
                )

                // Tapping a recommendation closes this result screen, so the user does not return
                // to a stale result.
                DailyTestRecommendView(recommendDailyTestList) {
                    finish()
                }

                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }

}

/*
 * Shows a daily test's tip screen and sends the user into its questions. initView copies four
 * intent extras into the view model before anything reads them. onGetData asks the view model for
 * recommendations. ComposeRootView draws the header, image, title, count, start button and
 * recommendation card from those values, and recomposes whenever recommendDailyTestList emits.
 * onStartTest hands version, title and count to TestQuestionActivity in daily-test mode and then
 * finishes, so back leads to the screen below rather than to this tip.
 */
package com.selberen.module_tqa.ui.activity.daily_test_tip

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeAsyncImage
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.R
import com.selberen.module_tqa.ui.activity.test_question.TestQuestionActivity
import com.selberen.module_tqa.ui.view.compose.DailyTestRecommendView

/**
 * 每日一测小贴士: the test's picture, title and count (the extras title, version, test_count and
 * image sent by the lists), the start button into the questions, and two recommended tests.
 */
@Route(path = "/tqa/DailyTestTipActivity")
class DailyTestTipActivity : BaseComposeMvvmActivity<DailyTestTipViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Missing string extras become empty strings, and a missing test_count becomes 0, which
        // shows as 0人已测过. With a null intent, the view model's fields are left untouched.
        intent?.let {
            viewModel.title = it.getStringExtra("title") ?: ""
            viewModel.version = it.getStringExtra("version") ?: ""
            viewModel.image = it.getStringExtra("image") ?: ""
            viewModel.testCount = it.getIntExtra("test_count", 0)
        }
    }

    override fun onGetData() {
        viewModel.getDailyTestList()
    }

    @Composable
    override fun ComposeRootView() {
        // collectAsState subscribes to the view model's flow, so the recommendation card redraws
        // each time getDailyTestList publishes a new list.
        val recommendDailyTestList by viewModel.recommendDailyTestList.collectAsState()
        // The whole column scrolls, so the recommendation rows below the start button stay
        // reachable on a short screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFECECEC))
                .verticalScroll(rememberScrollState())
        ) {
            // HeaderBarView is a classic View wrapped in AndroidView. The factory runs once, so
            // its title and constructor arguments are fixed for the screen's life.
            AndroidView(
                factory = { context ->
                    HeaderBarView(context, "测试小贴士", false, dp2px(75), 0, true, 3)
                },
                modifier = Modifier.fillMaxWidth()
            )
            ComposeAsyncImage(
                modifier = Modifier
                    .padding(14.dp)
                    .fillMaxWidth()
                    .height(180.dp)
                    .clip(RoundedCornerShape(7.dp)),
                url = viewModel.image
            )
            Row(
                modifier = Modifier.padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left after the icon and count, so a
                // long title wraps instead of pushing the count off the row.
                Text(
                    text = viewModel.title,
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF333333),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                ComposeImage(modifier = Modifier.size(14.dp), resId = R.mipmap.tqa_icon_daily_test_test_count)
                Text(
                    text = "${viewModel.testCount}人已测过",
                    modifier = Modifier.padding(start = 4.dp),
                    color = Color(0xB3333333),
                    fontSize = 12.sp
                )
            }
            // A height of 48 with a corner radius of 24 makes both ends fully round. The whole box
            // takes the tap, not only its label.
            Box(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 24.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color(0xFFCF3F3F))
                    .clickable { onStartTest() },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "开始测试", color = Color.White, fontSize = 16.sp)
            }
            // Opening a recommendation closes this tip, so going back skips it.
            DailyTestRecommendView(recommendDailyTestList) {
                finish()
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    private fun onStartTest() {
        // The tip's count travels on as payPersonCount. For example, a test_count extra of 120
        // reaches TestQuestionActivity as 120, alongside TEST_MODE_DAILY_TEST and the same version
        // and title.
        TestActivityHelper.startActivity(
            this,
            TestQuestionActivity::class.java,
            TQAArgumentBean(
                mode = TestQuestionActivity.TEST_MODE_DAILY_TEST,
                version = viewModel.version,
                title = viewModel.title,
                payPersonCount = viewModel.testCount
            )
        )
        // Finishing after the start means back from the questions skips this tip, just as picking
        // a recommendation does.
        finish()
    }

    override fun isImmerseStatusBar(): Boolean = true
}

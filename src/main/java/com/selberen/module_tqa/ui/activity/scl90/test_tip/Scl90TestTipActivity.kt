/*
 * Draws an intro screen with a tall scrollable background image, a header bar overlay and a
 * pulsing start button, then hands off to the question screen. onGetData asks the view model for
 * price and record data; the tap handler reads those results later, so both requests must have
 * filled them in before the button is pressed. On a tap, it checks the price, packs the view
 * model's values into a TQAArgumentBean, starts TestQuestionActivity and closes itself.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_tip

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.R
import com.selberen.module_tqa.ui.activity.test_question.TestQuestionActivity

class Scl90TestTipActivity : BaseComposeMvvmActivity<Scl90TestTipViewModel>() {

    /**
     * Both fetches feed onStartTest: the spend values gate the tap, and the record is read with a
     * non-null assertion.
     */
    override fun onGetData() {
        viewModel.getTestSpend()
        viewModel.getTestRecord()
    }

    @Composable
    override fun ComposeRootView() {
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // Children stack in order, so the header bar and button draw over the background
            // image.
            Box(
                Modifier.fillMaxWidth()
            ) {
                ComposeImage(
                    Modifier
                        .padding(bottom = 10.dp)
                        .fillMaxWidth()
                        .height(846.dp), R.mipmap.tqa_bg_scl90_test_tip
                )
                // The factory builds the classic HeaderBarView once and Compose hosts it; the 75
                // dp height is converted to pixels for the View constructor.
                AndroidView(
                    factory = { context ->
                        HeaderBarView(
                            context,
                            "",
                            false,
                            75.dp2px()
                        )
                    }, modifier = Modifier
                        .fillMaxWidth()
                )

                StartTestBtnView(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 58.dp)
                )
            }
        }
    }

    @Composable
    private fun StartTestBtnView(modifier: Modifier) {
        val infiniteTransition = rememberInfiniteTransition()
        // Scale moves from 1 to 0.9 over 500 ms and back again, so one full pulse takes 1 s.
        val scale by infiniteTransition.animateFloat(
            initialValue = 1f, targetValue = 0.9f, animationSpec = infiniteRepeatable(
                animation = tween(500), repeatMode = RepeatMode.Reverse
            )
        )

        // The outer box keeps a fixed 278 x 42 dp footprint, so the shrinking pill stays centred
        // without shifting the layout.
        Box(
            Modifier
                .then(modifier)
                .size(278.dp, 42.dp),
            contentAlignment = Alignment.Center
        ) {
            // At scale 0.9 the pill is 250.2 x 37.8 dp. The 21 dp corner radius is half the full
            // height, which gives rounded ends. Its click area shrinks with it.
            Box(
                Modifier
                    .size(278.dp * scale, 42.dp * scale)
                    .clip(shape = RoundedCornerShape(21.dp))
                    .background(Color(0xFF00C0A9))
                    .clickable {
                        onStartTest()
                    }, contentAlignment = Alignment.Center
            )
            {

            }
            // Only the pill is scaled, so the label stays at full size.
            Text("开始测试", color = Color.White, fontSize = 16.sp)
        }
    }

    private fun onStartTest() {
        //价格等信息获取失败
        if (viewModel.scl90TestSpendMoney == 0f) {
            ToastUtil.show("获取价格信息失败")
            return
        }
        // Arguments are positional; 6, "scl-90", 0 and 0f are fixed, and the rest come from the
        // view model.
        val tqaArgumentBean = TQAArgumentBean(
            6,
            "scl-90",
            viewModel.recordId,
            viewModel.record.value!!,
            viewModel.scl90TestSpendId,
            0,
            viewModel.scl90TestSpendMoney,
            0f,
            viewModel.scl90PayPersonCount
        )
        TestActivityHelper.startActivity(this, TestQuestionActivity::class.java, tqaArgumentBean)
        // Closing this screen means going back from the question screen skips the intro.
        finish()
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }
}

/*
 * Shows a screen for choosing between a 28-question MBTI test and, when a feature flag allows it,
 * a 93-question MBTI test, and then starts the chosen test. onGetData asks the view model to load
 * user info and test costs. The Compose tree reads the view model's type and button-scale state.
 * Tapping a card writes 1 or 2 into viewModel.type, which recomposes both the card backgrounds and
 * the start button. The start button runs onStartTest, which checks the selection, user info and
 * cost, fetches a record through the view model, and only then opens TestQuestionActivity with
 * extras that depend on the selected type.
 */
package com.selberen.module_mine.ui.activity.mbti.test_select

import android.content.Intent
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_mine.R
import com.selberen.module_mine.ui.activity.test_question.TestQuestionActivity

/**
 * Activity whose view model holds the selected test type, the costs and the record ID for both
 * tests, and the button-scale flag; every branch on the type reads viewModel.type.
 */
class MbtiTestSelectActivity: BaseComposeMvvmActivity<MbtiTestSelectViewModel>() {

    /**
     * Loads the user info and the test costs; onStartTest later checks the loaded user info and
     * the 93-question cost.
     */
    override fun onGetData() {
        viewModel.getUserInfo()
        viewModel.getTestSpend()
    }

    override fun initObserver() {
        viewModel.record.observe(this) { }
    }

    /**
     * Called only from the getTestRecord callback, so recordId and the costs are read after the
     * record fetch has completed. Every type-dependent extra treats any type other than 1 as the
     * 93-question test. For example, with type 2 it sends mode 2 and the 93-question gold amount
     * and spend ID.
     */
    private fun toTestQuestionActivity(record: String) {
        UMengHelper.onUMEvent(context, "mbti_start_test_dialog")
        Intent(this@MbtiTestSelectActivity, TestQuestionActivity::class.java).apply {
            putExtra("mode", if (viewModel.type.value == 1) 1 else 2)
            putExtra("record_id", viewModel.recordId)
            putExtra("record", record)
            putExtra("spend_gold", if (viewModel.type.value == 1) viewModel.mbtiTest28SpendGold.value else viewModel.mbtiTest93SpendGold.value)
            putExtra("spend_id", if (viewModel.type.value == 1) viewModel.mbtiTest28SpendId else viewModel.mbtiTest93SpendId)
        }.let {
            startActivity(it)
        }
    }

    private var mStartTestBtnCpv: View? = null

    /**
     * Screen content supplied to the base Compose activity.
     */
    @Composable
    override fun ComposeRootView() {
        SelectView()
    }

    /**
     * Lays out a full-height gradient column holding a weighted area. Inside that area a
     * scrollable list sits, and the start button is overlaid on it.
     */
    @Composable
    private fun SelectView() {
        // Collected as state so that writes from the card click handlers recompose the card
        // backgrounds and the button argument.
        val type = viewModel.type.collectAsState()
        val test93SpendGold = viewModel.mbtiTest93SpendGold.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFE7E9FA),
                            Color(0xFFFDFCF8)
                        )
                    )
                )
        ) {
            // Empty platform View spanning the full width above the content, with no size or
            // behaviour set here.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context -> View(context) }
            )
            // weight(1f) gives this box all the height left in the column, so the bottom-aligned
            // button stays inside the visible screen area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier.padding(top = 40.dp),
                        text = "MBTI",
                        color = Color(0xFF302E2E),
                        fontWeight = FontWeight.Bold,
                        fontSize = 38.sp
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "职业性格测试",
                            color = Color(0xFF302E2E),
                            fontSize = 14.sp
                        )
                        Box(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .size(8.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color(0xFFF97A92))
                        )
                    }
                    // Card for the 28-question test. indication is null, so a tap shows no ripple,
                    // and the selection is visible only through the background swap below. The tap
                    // logs an analytics event and stores type 1.
                    Box(
                        modifier = Modifier
                            .padding(top = 30.dp)
                            .size(294.dp, 162.dp)
                            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                                UMengHelper.onUMEvent(context, "mbti_test_select_mode")
                                viewModel.type.value = 1
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Uses the selected background when type is 1 and the normal one
                        // otherwise, so exactly one card looks selected once a choice is made.
                        ComposeImage(
                            modifier = Modifier.fillMaxSize(),
                            resId = if (type.value == 1) R.mipmap.mine_bg_mbti_test_mode_select
                            else R.mipmap.mine_bg_mbti_test_mode_normal
                        )
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            verticalAlignment = Alignment.Top
                        ) {
                            ComposeImage(
                                modifier = Modifier
                                    .padding(start = 48.dp, top = 35.dp)
                                    .size(62.dp, 68.dp),
                                resId = R.mipmap.mine_mbti_test_select_mode1
                            )
                            Column(
                                modifier = Modifier
                                    .padding(top = 38.dp)
                                    .weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "28题速测版",
                                    color = Color(0xFF302E2E),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 18.sp
                                )
                                Text(
                                    modifier = Modifier.padding(top = 6.dp),
                                    text = "MBTI简版，测试时间更短",
                                    color = Color(0xFF302E2E),
                                    fontSize = 11.sp
                                )
                                Box(
                                    modifier = Modifier
                                        .padding(top = 10.dp)
                                        .size(120.dp, 18.dp)
                                        .clip(RoundedCornerShape(9.dp))
                                        .background(
                                            Brush.horizontalGradient(
                                                colors = listOf(
                                                    Color(0xFFFB7477),
                                                    Color(0xFFFC426A)
                                                )
                                            )
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "已有30000+人测试",
                                        color = Color.White,
                                        fontSize = 11.sp
                                    )
                                }
                            }
                        }
                    }
                    // The 93-question card exists only when this flag is on; when it is off, type
                    // can only become 1 through the UI.
                    if (FunctionConfig.IS_MBTI_TEST_93_ENABLED) {
                        // Card for the 93-question test, the same size as the first card but
                        // without its top padding. A tap logs the same analytics event and stores
                        // type 2.
                        Box(
                            modifier = Modifier
                                .size(294.dp, 162.dp)
                                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                                    UMengHelper.onUMEvent(context, "mbti_test_select_mode")
                                    viewModel.type.value = 2
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // Uses the selected background only when type is 2.
                            ComposeImage(
                                modifier = Modifier.fillMaxSize(),
                                resId = if (type.value == 2) R.mipmap.mine_bg_mbti_test_mode_select
                                else R.mipmap.mine_bg_mbti_test_mode_normal
                            )
                            Row(
                                modifier = Modifier.fillMaxSize(),
                                verticalAlignment = Alignment.Top
                            ) {
                                ComposeImage(
                                    modifier = Modifier
                                        .padding(start = 24.dp, top = 28.dp)
                                        .size(98.dp, 84.dp),
                                    resId = R.mipmap.mine_mbti_test_select_mode2
                                )
                                Column(
                                    modifier = Modifier
                                        .padding(top = 38.dp)
                                        .weight(1f),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = "93题完整版",
                                        color = Color(0xFF302E2E),
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 18.sp
                                    )
                                    Text(
                                        modifier = Modifier.padding(top = 6.dp),
                                        text = "全面测试，准确推断人格类型",
                                        color = Color(0xFF302E2E),
                                        fontSize = 11.sp
                                    )
                                    Box(
                                        modifier = Modifier
                                            .padding(top = 10.dp)
                                            .size(120.dp, 18.dp)
                                            .clip(RoundedCornerShape(9.dp))
                                            .background(
                                                Brush.horizontalGradient(
                                                    colors = listOf(
                                                        Color(0xFFFB7477),
                                                        Color(0xFFFC426A)
                                                    )
                                                )
                                            ),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = "已有20000+人测试",
                                            color = Color.White,
                                            fontSize = 11.sp
                                        )
                                    }
                                }
                                // Fixed 10dp gap after the text column on the right edge of this
                                // card only.
                                Spacer(
                                    modifier = Modifier.width(10.dp)
                                )
                            }
                        }
                    }
                    // Explanatory heading and text that scroll with the cards.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = "为什么每个人都要做MBTI测试",
                        textAlign = TextAlign.Center,
                        color = Color(0xFF302E2E),
                        fontSize = 12.sp
                    )
                    Text(
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                        text = "[1]MBTI测试是世界500强正在使用的人格评估工具。MBTI从纷繁复杂的个性特征中，归纳提炼出4个关键要素，从而把人区分成16种类型如ENTJ领导者、ISFP艺术家、INFJ哲学家等。\n" +
                                "[2]很多测试者认为MBTI对自己的恋爱、婚姻、职业和自我认知等帮助无可替代，专家建议反复测试。",
                        color = Color(0xFF302E2E),
                        fontSize = 11.sp,
                        lineHeight = 16.sp,
                    )
                }
                // Overlaid on the scroll area, 30dp above the bottom centre, so the list content
                // can scroll underneath the button.
                Box(
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .align(Alignment.BottomCenter)
                ) {
                    // Receives the type value from this recomposition; onStartTest therefore acts
                    // on the choice currently shown on screen.
                    StartTestBtnView(type.value)
                }
            }
        }
    }

    /**
     * Draws the start button as a fixed 192x44 dp slot with a gradient pill inside it. The pill's
     * size follows a scale factor driven by viewModel.isBtnScale.
     */
    @Composable
    private fun StartTestBtnView(type: Int) {
        val isBtnScale = viewModel.isBtnScale.collectAsState()
        // Maps the flag to a scale and is recomputed only when the flag changes: true gives 1f and
        // false gives 0.9f.
        val floatValue = remember(isBtnScale.value) {
            if (isBtnScale.value) 1f else .9f
        }
        // Created once with the scale at first composition; later changes arrive only through the
        // effect below.
        val animatable = remember { Animatable(floatValue, Float.VectorConverter) }
        // Restarts whenever the flag changes and jumps to the new scale with snapTo, so there is
        // no animated transition.
        LaunchedEffect(
            key1 = isBtnScale.value
        ) {
            animatable.snapTo(
                targetValue = floatValue
            )
        }
        // The outer size is fixed, so the surrounding layout does not move when the inner pill
        // changes size.
        val modifier = Modifier
            .size(192.dp, 44.dp)
            .onSizeChanged {
                // Fires once the slot has been measured and sets the flag to true, which makes the
                // pill snap to full size after its first layout.
                viewModel.isBtnScale.value = true
            }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // Size is the base size times the scale: at 0.9 the pill is 172.8 x 39.6 dp, and at 1
            // it fills the whole 192 x 44 dp slot.
            Box(
                modifier = Modifier
                    .size(
                        width = (192 * animatable.value).dp,
                        height = (44 * animatable.value).dp
                    )
                    .clip(RoundedCornerShape(22.dp))
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFF7F83F7),
                                Color(0xFF7AA0F5)
                            )
                        )
                    )
                    .clickable {
                        onStartTest(type)
                    }
            )
            Text(
                text = "开始免费测试",
                color = Color.White,
                fontSize = 16.sp
            )
        }
    }

    /**
     * Runs the start checks in order and stops silently at any failure except a missing selection.
     */
    private fun onStartTest(type: Int) {
        // Type 0 means no card has been chosen yet; this is the only check that tells the user why
        // nothing happens.
        if (type == 0) {
            ToastUtil.show("请先选择测试类型")
            return
        }
        // The start event is logged before the user and cost checks, so it is also recorded for
        // attempts that go no further.
        UMengHelper.onUMEvent(context, "mbti_start_test")
        // Stops with no message when no user info has been loaded.
        UserInfoManager.userInfo ?: return
        // Checks the 93-question cost whichever type is selected; while that cost is 0, the start
        // does nothing.
        if (viewModel.mbtiTest93SpendGold.value == 0) return
        // The test screen opens only after the view model returns a record string through this
        // callback.
        viewModel.getTestRecord { record ->
            this.toTestQuestionActivity(record)
        }
    }

    /**
     * Base-class hook that turns on an immersive status bar for this screen.
     */
    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    /**
     * Base-class hook that enables the loading dialog for this screen.
     */
    override fun isNeedShowLoadingDialog(): Boolean {
        return true
    }
}

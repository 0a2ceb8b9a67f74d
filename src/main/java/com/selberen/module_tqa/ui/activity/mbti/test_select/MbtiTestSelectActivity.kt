/*
 * Shows a screen for choosing between a 28-question quick test (type 1) and a 93-question full
 * test (type 2), then opens the question screen or the result screen for that choice. The selected
 * type lives in `viewModel.type`. The cards write to it, and the start button and both navigation
 * methods read it. `onGetData` loads the user info and prices that the start button later checks.
 * Only after those checks pass does `onStartTest` request the test record. The record's callback
 * then calls one of the two internal navigation methods, which copy the chosen type's price fields
 * into a `TQAArgumentBean`.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_select

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.DeviceUtil
import com.selberen.library_common.util.LogUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_tqa.R
import com.selberen.module_tqa.ui.activity.mbti.test_result.MbtiTestResultActivity
import com.selberen.module_tqa.ui.activity.test_question.TestQuestionActivity

/**
 * Registered with ARouter under this path, so other modules can open the screen by its route
 * string without referencing the class.
 */
@Route(path = "/tqa/MbtiTestSelectActivity")
class MbtiTestSelectActivity: BaseComposeMvvmActivity<MbtiTestSelectViewModel>() {

    private var mStartTestBtnCpv: View? = null

    @Composable
    override fun ComposeRootView() {
        SelectView2()
    }

    override fun isImmerseStatusBar() = true
    override fun isNeedShowLoadingDialog() = true
    /**
     * Both loads are prerequisites for starting a test: `onStartTest` refuses to continue while
     * the user info is null or the 93-question gold price is still 0.
     */
    override fun onGetData() {
        viewModel.getUserInfo()
        viewModel.getTestSpend()
    }
    override fun initObserver() {
        viewModel.record.observe(this) { }
    }

    /**
     * Internal and not called anywhere in this class, so it is reached from outside it. Any type
     * other than 1, including 0, is treated as the full test here. Type 0 becomes test type 2,
     * "full" and the 93-question prices.
     */
    internal fun toTestQuestionActivity(record: String) {
        UMengHelper.onUMEvent(context, "mbti_start_test_dialog")

        // Only the gold price is read through `.value` because it is observable state; the money,
        // first-money, spend id and payer count fields are read directly.
        val bean = TQAArgumentBean(if(viewModel.type.value == 1) 1 else 2,
            if (viewModel.type.value == 1) "simple" else "full",
            recordId = viewModel.recordId,
            record = record,
            spendId = if(viewModel.type.value == 1) viewModel.mbtiTest28SpendId else viewModel.mbtiTest93SpendId,
            spendGold = (if(viewModel.type.value == 1) viewModel.mbtiTest28SpendGold else viewModel.mbtiTest93SpendGold).value,
            spendMoney = if(viewModel.type.value == 1) viewModel.mbtiTest28Money else viewModel.mbtiTest93Money,
            spendFirstMoney = if(viewModel.type.value == 1) viewModel.mbtiTest28FirstMoney else viewModel.mbtiTest93FirstMoney,
            payPersonCount =if(viewModel.type.value == 1) viewModel.mbtiTest28PayPersonCount else viewModel.mbtiTest93PayPersonCount
        )
        TestActivityHelper.startActivity(context, TestQuestionActivity::class.java, bean)
    }


    @Composable
    private fun SelectView2() {
        // `collectAsState` makes this composable recompose whenever a card click writes a new
        // value into `viewModel.type`, so the selection highlight and the type passed to the
        // button stay in step.
        val type by viewModel.type.collectAsState()
        val mbtiTest93HasTest by viewModel.mbtiTest93HasTest.collectAsState()
        val mbtiTest28HasTest by viewModel.mbtiTest28HasTest.collectAsState()
        Column(Modifier
            .fillMaxWidth()
            .fillMaxHeight()) {
            Box(Modifier.fillMaxWidth()) {
                ComposeImage(modifier = Modifier.fillMaxSize(), resId = R.mipmap.tqa_bg_mbti_test_type_select)

                Column(
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(Modifier.padding(top = 42.dp).fillMaxWidth()) {
                        ComposeImage(Modifier
                            .padding(top = 40.dp)
                            .size(307.dp, 20.dp)
                            .align(Alignment.Center), R.mipmap.tqa_bg_mbti_test_type_select_title)
                    }
                    Text(text = "目前使用广泛的MBTI测试",
                        modifier = Modifier.padding(top = 18.dp),
                        color = Color.White,
                        fontSize = 16.sp)

                    Row(modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center) {
                        // Each card shows its own count: the 28-question count goes with type 1
                        // and the 93-question count with type 2.
                        MbtiTestSelectItemView(type = 1, isSelect = type == 1, mbtiTest28HasTest)
                        MbtiTestSelectItemView(type = 2, isSelect = type == 2, mbtiTest93HasTest)
                    }

                    ExplainView(type)
                }
            }
        }
    }



    @Composable
    private fun MbtiTestSelectItemView(type: Int, isSelect: Boolean, testCount: Int) {
        // The outer slot is always 150x268 dp, whatever the selection. A card that shrinks to
        // 140x250 when unselected is therefore centred in the same space and does not shift its
        // neighbour in the row.
        Box(modifier = Modifier
            .padding(top = 12.dp)
            .size(width = 150.dp, height = 268.dp),
            contentAlignment = Alignment.Center) {
            Box(modifier = Modifier
                .size(width = if (isSelect) 150.dp else 140.dp, height = if (!isSelect) 250.dp else 268.dp)
                .clickable {
                    // Writing the state is the whole selection mechanism. No local state is kept,
                    // and a second tap on the already-selected card leaves the value unchanged.
                    viewModel.type.value = type
                },
                contentAlignment = Alignment.Center) {

                ComposeImage(modifier = Modifier.fillMaxSize(), if (isSelect) R.mipmap.tqa_bg_mbti_test_mode_select else R.mipmap.tqa_bg_mbti_test_mode_normal)

                Column(modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center) {
                    // The icon is the card width divided by 1.5, so it is 100 dp on a selected
                    // card (150/1.5) and about 93.3 dp on an unselected one (140/1.5).
                    ComposeImage(modifier = Modifier.size(((if (isSelect) 150f else 140f) / 1.5).dp),
                        resId = if (type == 1) R.mipmap.tqa_mbti_test_select_mode1 else R.mipmap.tqa_mbti_test_select_mode2)

                    Text(text = if (type == 1) "28题" else "93题",
                        modifier = Modifier.padding(top = 10.dp),
                        color = Color(0xFF333333),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold)

                    Text(text = if (type == 1) "速测版" else "完整版",
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color(0xFF333333),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold)

                    Text(text = if (type == 1) "测试时间更短" else "准确推断人格类型",
                        modifier = Modifier.padding(top = 8.dp),
                        color = Color(0xFF666666),
                        fontSize = 10.sp)

                    // `testCount` is shown exactly as the view model supplies it.
                    Text(text = "已有${testCount}人测试",
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color(0xFF666666),
                        fontSize = 10.sp)
                }
            }
        }
    }

    @Composable
    private fun ExplainView(type: Int) {
        Box(Modifier
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 28.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFF5A3FD4))) {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {

                Text(text = "为什么每个人都要做MBTI测试",
                    modifier = Modifier.padding(top = 20.dp),
                    color = Color.White,
                    fontSize = 15.sp)

                Text(text = "1.MBTI测试是世界500强正在使用的人格评估工具。 MBTI从纷繁复杂的个性特征中，归纳提炼出4个关键要素，从而把人区分成16种类型如ENTJ领导者、ISFP艺术家、INFJ哲学家等。很多测试者认为MBTI对自己的恋爱、婚姻、职业和自我认知 等帮助无可替代，专家建议反复测试。" + "\n\n" +
                        "2.很多测试者认为MBTI对自己的职业和自我认知帮助无可替代，专家建议反复测试。" + "\n\n" +
                        "3.本测试是基于迈尔斯-布里格斯类型，和现代心理学创始人荣格的《心理类型》理论为基础，并基于中国文化背景研发，更符合中国人测评，用于了解自己的性格、爱情观、择业观，测试仅供参考！",
                    modifier = Modifier.padding(start = 17.dp, top = 5.dp, end = 17.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                    lineHeight = 17.sp)

                // The 60 dp spacer leaves room below the text for the 44 dp start button. The
                // button is overlaid at the bottom centre of the same Box with 10 dp of bottom
                // padding, so it does not cover the explanation.
                Spacer(Modifier.height(60.dp))
            }

            Box(modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 10.dp), contentAlignment = Alignment.TopStart
            ) {
                StartTestBtnView(type)
            }
        }
    }

    @Composable
    private fun StartTestBtnView(type: Int) {
        // An infinite transition keeps pulsing for as long as this composable stays in the
        // composition, independent of any user input.
        val transition = rememberInfiniteTransition()
        // The scale runs from 1 to 0.9 over 500 ms and then back again because of
        // `RepeatMode.Reverse`, so one full pulse takes 1 second.
        val scale by transition.animateFloat(
            initialValue = 1f,
            targetValue = 0.9f,
            animationSpec = infiniteRepeatable(
                animation = tween(500),
                repeatMode = RepeatMode.Reverse
            )
        )
        // The outer Box stays at a fixed 278x44 dp, so the pulsing never changes the layout around
        // the button. Only the inner pill resizes, down to about 250.2x39.6 dp at scale 0.9.
        Box(Modifier.size(278.dp, 44.dp), contentAlignment = Alignment.Center) {
            // A corner radius of 22 dp is half the full 44 dp height, so the ends are fully
            // rounded at scale 1. At smaller scales the radius slightly exceeds half the height,
            // which Compose clamps.
            Box(Modifier
                .size(width = (278f * scale).dp, height = (44f * scale).dp)
                .clip(RoundedCornerShape(22.dp))
                .background(brush = Brush.verticalGradient(listOf(Color(0xFFFBA383), Color(0xFFE96E41))))
                .clickable {
                    onStartTest(type)
                }, contentAlignment = Alignment.Center) {}
            // The label is a sibling drawn over the pill rather than its child, so it does not
            // scale with the pulse.
            Text(text = "开始测试", color = Color.White, fontSize = 16.sp)
        }
    }

    /**
     * The checks run in order: type selected, then user info present, then price loaded. Each
     * failure shows its own toast and returns before the analytics event or the record request, as
     * applicable. Type 0 is rejected before the analytics event is sent.
     */
    private fun onStartTest(type: Int) {
        // Logs the device's available memory each time the button is tapped, before any check.
        LogUtil.log(DeviceUtil.getAvailableMemory(context))
        if (type == 0) {
            ToastUtil.show("请先选择测试类型")
            return
        }

        UMengHelper.onUMEvent(context, "mbti_start_test")

        // Both the user info and the price must be present before a record is requested. Otherwise
        // the screens opened from the record callback would get missing data.
        if (UserInfoManager.userInfo == null) {
            ToastUtil.show("无法获取用户信息")
            return
        }

        // Only the 93-question gold value is checked, whichever type is selected, so this single
        // check gates both the quick and the full test.
        if (viewModel.mbtiTest93SpendGold.value == 0) {
            ToastUtil.show("无法获取价格信息")
            return
        }

        // The record is fetched first; a complete record opens the result, any other the questions.
        viewModel.getTestRecord(OnStartTestCallback(type, this))
    }

    /**
     * Unlike `toTestQuestionActivity`, this passes `viewModel.type.value` through unchanged. Any
     * value other than 1 or 2 gets 0 for every price field. For example, type 0 gives test type 0
     * with spendId 0, spendGold 0, spendMoney 0f, spendFirstMoney 0f and payPersonCount 0. The
     * type label is still "full" for every value except 1.
     */
    internal fun toTestResultActivity(record: String) {
        val bean = TQAArgumentBean(viewModel.type.value,
            if (viewModel.type.value == 1) "simple" else "full",
            recordId = viewModel.recordId,
            record = record,
            spendId = when(viewModel.type.value) {
                1 -> viewModel.mbtiTest28SpendId
                2 -> viewModel.mbtiTest93SpendId
                else -> 0
            },
            spendGold =when(viewModel.type.value) {
                1 -> viewModel.mbtiTest28SpendGold.value
                2 -> viewModel.mbtiTest93SpendGold.value
                else -> 0
            },
            spendMoney = when(viewModel.type.value) {
                1 -> viewModel.mbtiTest28Money
                2 -> viewModel.mbtiTest93Money
                else -> 0f
            },
            spendFirstMoney = when(viewModel.type.value) {
                1 -> viewModel.mbtiTest28FirstMoney
                2 -> viewModel.mbtiTest93FirstMoney
                else -> 0f
            },
            payPersonCount =when(viewModel.type.value) {
                1 -> viewModel.mbtiTest28PayPersonCount
                2 -> viewModel.mbtiTest93PayPersonCount
                else -> 0
            }
        )
        TestActivityHelper.startActivity(this@MbtiTestSelectActivity, MbtiTestResultActivity::class.java, bean)
    }
}

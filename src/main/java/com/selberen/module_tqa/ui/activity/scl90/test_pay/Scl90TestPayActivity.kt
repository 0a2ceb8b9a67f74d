/*
 * Shows a Compose payment page for the Scl90 test. initView copies the launcher's TQAArgumentBean
 * into the view model, and ComposeRootView draws a report card and a price block from the view
 * model's state holders. Tapping the pay image calls onStartCreateOrder. The base pay activity
 * then drives the payment through the createPayOrderWx, createPayOrderAlipay and
 * onQueryPayOrderState overrides, and each passes lambdas that read fields out of the response
 * beans. On success, a dialog leads to onStartScl90ResultActivity, which rebuilds the same
 * argument bean from the view model and hands over to the result screen.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_pay

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.library_business.ui.activity.base_pay.BaseComposeCommonPayActivity
import com.selberen.library_business.ui.dialog.BusinessCommonDialog
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.StringUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.R
import com.selberen.module_tqa.bean.CreateTestOrderAlipayBean
import com.selberen.module_tqa.bean.CreateTestOrderWxBean
import com.selberen.module_tqa.bean.QueryTestOrderStatusBean
import com.selberen.module_tqa.ui.activity.scl90.test_result.Scl90TestResultActivity

/**
 * The view model is the single store of the test arguments: initView writes them in, the
 * composable reads the displayed ones, and onStartScl90ResultActivity reads them all back out.
 */
class Scl90TestPayActivity() : BaseComposeCommonPayActivity<Scl90TestPayViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The launcher must put a TQAArgumentBean under "tqa_arguments". A missing or differently
        // typed extra makes the non-null cast throw.
        intent?.let { intent ->
            val bean = intent.getSerializableExtra("tqa_arguments") as TQAArgumentBean
            viewModel.mode = bean.mode
            viewModel.version = bean.version
            viewModel.recordId = bean.recordId
            viewModel.record = bean.record
            viewModel.spendId = bean.spendId
            viewModel.spendGold = bean.spendGold
            // Values the page displays (spendMoney, payPersonCount, gender, age) are assigned
            // through .value so that the collectAsState readers in ComposeRootView recompose. The
            // other values are plain fields that are only passed on to the result screen.
            viewModel.spendMoney.value = bean.spendMoney
            viewModel.spendFirstMoney = bean.spendFirstMoney
            viewModel.payPersonCount.value = bean.payPersonCount
            viewModel.gender.value = bean.gender
            viewModel.age.value = bean.age
        }
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun onGetData() {
        viewModel.getData()
    }

    @Composable
    override fun ComposeRootView() {
        // Nothing in this file writes time. Its value comes from the view model, and the
        // completion-time row updates whenever it emits.
        val time by viewModel.time.collectAsState()
        val gender by viewModel.gender.collectAsState()
        val age by viewModel.age.collectAsState()
        val payPersonCount by viewModel.payPersonCount.collectAsState()
        val spendMoney by viewModel.spendMoney.collectAsState()

        // The fixed heights add up to about 646dp (384 for the header box, 13 + 182 for the bottom
        // box, 17 + 40 + 10 for the button), so the whole column scrolls on shorter screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            /**头部背景*/
            Box(modifier = Modifier.fillMaxWidth()) {
                // The header image is 269dp tall, while the card is offset 122dp and is 262dp
                // tall. The card therefore overhangs the image by 122 + 262 − 269 = 115dp, and the
                // outer Box grows to 384dp, so the bottom section starts below the card, not below
                // the image.
                ComposeImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(269.dp),
                    resId = R.mipmap.tqa_bg_scl90_test_pay_1
                )
                /**顶部状态栏*/
                AndroidView(
                    factory = { ctx ->
                        HeaderBarView(ctx, "", false, dp2px(75), 0, false, 3)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                /**中间内容*/
                Box(modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 122.dp)
                    .size(332.dp, 262.dp)
                ) {
                    // The card background fills the 332 by 262dp box, and the Column drawn after
                    // it is layered on top.
                    ComposeImage(
                        modifier = Modifier.fillMaxSize(),
                        resId = R.mipmap.tqa_bg_scl90_test_pay_2
                    )
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            modifier = Modifier.padding(top = 10.dp),
                            text = "评测报告",
                            color = Color.White,
                            fontSize = 16.sp
                        )
                        Row(
                            modifier = Modifier
                                .padding(top = 8.dp, start = 30.dp, end = 30.dp, bottom = 0.dp)
                                .fillMaxWidth()
                                .height(48.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The question count is a fixed label and does not depend on any view
                            // model state.
                            Text(
                                text = "答题数",
                                color = Color(0xFF333333),
                                fontSize = 14.sp
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = "90题",
                                color = Color(0xFF333333),
                                fontSize = 14.sp
                            )
                        }
                        // The divider colour is ARGB with alpha 0x33 out of 0xFF, roughly 20%
                        // opacity. All three dividers share it.
                        Divider(
                            modifier = Modifier.width(285.dp),
                            thickness = 0.5.dp,
                            color = Color(0x3300C0A9)
                        )
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 30.dp, vertical = 0.dp)
                                .fillMaxWidth()
                                .height(48.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = "完成时间",
                                color = Color(0xFF333333),
                                fontSize = 14.sp
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            // The formatting of time is left entirely to
                            // TimeUtil.formatTimeFullString.
                            Text(
                                text = TimeUtil.formatTimeFullString(time),
                                color = Color(0xFF333333),
                                fontSize = 14.sp
                            )
                        }
                        Divider(
                            modifier = Modifier.width(285.dp),
                            thickness = 0.5.dp,
                            color = Color(0x3300C0A9)
                        )
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 30.dp, vertical = 0.dp)
                                .fillMaxWidth()
                                .height(48.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = "性别",
                                color = Color(0xFF333333),
                                fontSize = 14.sp
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            // Only the value 1 shows 男. Any other value, including 0 or an
                            // unexpected code, shows 女.
                            Text(
                                text = if (gender == 1) "男" else "女",
                                color = Color(0xFF333333),
                                fontSize = 14.sp
                            )
                        }
                        Divider(
                            modifier = Modifier.width(285.dp),
                            thickness = 0.5.dp,
                            color = Color(0x3300C0A9)
                        )
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 30.dp, vertical = 0.dp)
                                .fillMaxWidth()
                                .height(48.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = "年龄",
                                color = Color(0xFF333333),
                                fontSize = 14.sp
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = when(age) {
                                    0 -> "16岁以下"
                                    1 -> "18-20岁"
                                    2 -> "21-30岁"
                                    3 -> "31-40岁"
                                    4 -> "40岁以上"
                                    else -> {
                                        "16岁以下"
                                    }
                                },
                                color = Color(0xFF333333),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }
            /**底部*/
            Box(modifier = Modifier
                .padding(top = 13.dp)
                .size(332.dp, 182.dp)
            ) {
                ComposeImage(
                    modifier = Modifier.fillMaxSize(),
                    resId = R.mipmap.tqa_bg_scl90_test_pay_3
                )
                Column(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 90.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "已有 ",
                            color = Color(0xFF333333),
                            fontSize = 12.sp,
                        )
                        // The count is shown exactly as stored in payPersonCount.value, which
                        // starts as the launcher's bean.payPersonCount.
                        Text(
                            text = "${payPersonCount}",
                            color = Color(0xFFC00000),
                            fontSize = 12.sp
                        )
                        Text(
                            text = " 人参与测试并查看了报告 限时优惠 ",
                            color = Color(0xFF333333),
                            fontSize = 12.sp
                        )
                    }
                    Row(
                        modifier = Modifier.padding(top = 5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "限时优惠",
                            color = Color(0xFF333333),
                            fontSize = 12.sp
                        )
                        // The price recomposes whenever spendMoney.value changes. Its initial
                        // value is bean.spendMoney from initView, and the number formatting is
                        // done by StringUtil.float2PlainString.
                        Text(
                            text = "¥${StringUtil.float2PlainString(spendMoney)}元",
                            color = Color(0xFFC00000),
                            fontSize = 12.sp
                        )
                    }
                }
            }
            /**支付按钮*/
            ComposeImage(
                modifier = Modifier
                    .padding(top = 17.dp, bottom = 10.dp)
                    .size(278.dp, 40.dp)
                    .clickable {
                        // The whole image is the tap target; there is no separate button widget.
                        onPayBtnClick()
                    },
                resId = R.mipmap.tqa_bg_btn_scl90_test_pay
            )
        }
    }

    /**
     * This page shows no agreement checkbox, so a tap on pay counts as acceptance.
     */
    private fun onPayBtnClick() {
        // The flag is set before onStartCreateOrder runs, so any check of isAgreementChecked made
        // during that call sees true.
        viewModel.isAgreementChecked.value = true
        onStartCreateOrder()
    }

    /**
     * The first argument is passed as null. The first lambda returns the wxPay payload from the
     * CreateTestOrderWxBean response, and the second returns its testOrderId, which the view model
     * can then use when it queries the order.
     */
    override fun createPayOrderWx() {
        viewModel.createPayOrderWx(
            null,
            { bean: CreateTestOrderWxBean ->
                bean.data.wxPay
            },
            { bean: CreateTestOrderWxBean ->
                bean.data.testOrderId
            }
        )
    }

    /**
     * Unlike the Wx variant, which hands over wxPay as a whole, this lambda returns only
     * aliPay.body. The second lambda returns the testOrderId in the same way as the Wx variant.
     */
    override fun createPayOrderAlipay() {
        viewModel.createPayOrderAlipay(
            null,
            { bean: CreateTestOrderAlipayBean ->
                bean.data.aliPay.body
            },
            { bean: CreateTestOrderAlipayBean ->
                bean.data.testOrderId
            }
        )
    }

    /**
     * The lambda only extracts payStatus from the QueryTestOrderStatusBean. Deciding between
     * success and failure is left to the view model and base class, which end in onPaySuccess or
     * onPayFailed.
     */
    override fun onQueryPayOrderState() {
        viewModel.queryPayOrderState { bean: QueryTestOrderStatusBean ->
            bean.data.payStatus
        }
    }

    /**
     * Adds no handling of its own; the base class's failure behaviour applies unchanged.
     */
    override fun onPayFailed() {
        super.onPayFailed()
    }

    override fun onPaySuccess() {
        // The dialog has only the 确定 text set. The trailing lambda passed to it is the one that
        // opens the result screen, so navigation waits for the dialog callback.
        BusinessCommonDialog(
            context,
            "", "支付成功", "", "确定",
            null,
            null,
            null,
            null,
            null,
            { onStartScl90ResultActivity() }
        ).show()
        // show() does not block, so this update runs right away while the dialog is still on
        // screen, not after the user responds.
        viewModel.updateUserCustomData()
    }

    /**
     * Builds a new TQAArgumentBean rather than reusing the incoming one. State-backed fields
     * therefore carry their current .value, which may differ from what the launcher passed if the
     * view model changed them.
     */
    private fun onStartScl90ResultActivity() {
        val bean = TQAArgumentBean(
            mode = viewModel.mode,
            version = viewModel.version,
            recordId = viewModel.recordId,
            record = viewModel.record,
            spendId = viewModel.spendId,
            spendGold = viewModel.spendGold,
            spendMoney = viewModel.spendMoney.value,
            spendFirstMoney = viewModel.spendFirstMoney,
            payPersonCount = viewModel.payPersonCount.value,
            gender = viewModel.gender.value,
            age = viewModel.age.value
        )
        // The result screen receives the bean through TestActivityHelper in place of a hand-built
        // intent.
        TestActivityHelper.startActivity(this, Scl90TestResultActivity::class.java, bean)
        // Finishing here removes the payment page from the back stack, so pressing back on the
        // result screen does not return to a page that has already been paid.
        finish()
    }
}

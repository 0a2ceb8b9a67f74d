/*
 * Shows an introduction screen for a nine-constitution self test and hands off to the question
 * screen. When data is requested, the view model loads user info, test price and the stored answer
 * record. The Compose tree observes the record to choose the button label. A tap checks that user
 * info exists and the gold price is nonzero, then packs the record and price fields into an
 * argument bean, starts the question activity and finishes this one.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_tip

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.R
import com.selberen.module_tqa.ui.activity.test_question.TestQuestionActivity

@Route(path = "/tqa/ZytzTestTipActivity")
class ZytzTestTipActivity() : BaseComposeMvvmActivity<ZytzTestViewModel>() {

    /**
     * Starts three loads on the view model. Only the record is observed by the UI; the price
     * fields are read only when the button is tapped.
     */
    override fun onGetData() {
        viewModel.getUserInfo()
        viewModel.getTestSpend()
        viewModel.getTestRecord()
    }
    @Composable
    override fun ComposeRootView() {
        // observeAsState recomposes this view whenever the record LiveData changes, so the label
        // updates once the record arrives.
        val record by viewModel.record.observeAsState()
        // With 67 or more recorded answers the button offers to view the result
        val hasResult = record!!.split(",").size >=67
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // HeaderBarView is a classic Android View, so it is hosted through AndroidView, whose
            // factory builds it when it first enters the composition.
            AndroidView(
                factory = { context ->
                    HeaderBarView(context, "体质测试", false, dp2px(75), -1, true, 3)
                },
                modifier = Modifier.fillMaxWidth()
            )
            // Only this inner column scrolls, so the header above it stays fixed while the intro
            // text and image move.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()), // 添加垂直滚动支持
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "九大体质自测", color = Color(0xFF4E764B),
                    fontWeight = FontWeight.Bold,
                    fontSize = 42.sp
                )
                Row(
                    modifier = Modifier.padding(top = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    TipItemView(text = "不同体质")
                    TipItemView(text = "对号入座")
                    TipItemView(text = "科学养生")
                }
                Text(
                    text = "     \"九大体质测试”是指中国传统医学中将人的体质\n分为九类的概念。这这种分类方法起源于古代医家对\n人体生理状况和气质特征的观察和总结。九种体质包\n括平和体质、气虚体质、阳虚体质、阴虚体质、痰湿\n体质、湿热体质、血瘀体质、火热体质和特禀体质。\n准确的掌握了自己的体质，才能对于日常养生有更精\n准的判断。",
                    modifier = Modifier.padding(
                        start = 28.dp, top = 30.dp, end = 28.dp, bottom = 0.dp
                    ),
                    color = Color(0xFF4E764B),
                    fontSize = 12.sp,
                    lineHeight = 17.sp,

                    )
                ComposeImage(
                    Modifier
                        .padding(top = 10.dp)
                        .size(312.dp, 308.dp),
                    resId = R.mipmap.tqa_bg_zytz_test_tip
                )
                // Both labels call onStartTest, and the handler never reads hasResult. Viewing a
                // result and starting a test therefore take the same path and carry the same
                // stored record.
                Box(
                    modifier = Modifier
                        .padding(vertical = 30.dp)
                        .size(202.dp, 44.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0xFF66894E),
                                    Color(0xFF47802C)
                                )
                            )
                        )
                        .clickable {
                           onStartTest()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = if(hasResult)"查看结果" else "立即测试", color = Color.White, fontSize = 16.sp)
                }
            }
        }
    }

    @Composable
    private fun TipItemView(text: String) {
        // clip and border use the same 12dp radius so the outline follows the rounded corners.
        Box(
            modifier = Modifier
                .size(86.dp, 24.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(
                    width = 0.5.dp,
                    color = Color(0xFF4E764B),
                    shape = RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.Center

        ) {
            Text(text, color = Color(0xFF4E764B), fontSize = 14.sp)
        }
    }

    private fun toTestQuestionActivity(record:String) {
        // The record string is passed unchanged, so the question screen receives the answers
        // already stored. The record id and the three price fields come from the view model, with
        // the gold LiveData value converted to Int.
        val arguments = TQAArgumentBean(
            3,
            "physique",
            viewModel.recordId,
            record,
            viewModel.zytzTestSpendId,
            viewModel.zytzTestSpendGold.value!!.toInt(),
            viewModel.zytzTestSpendMoney
        )
        TestActivityHelper.startActivity(
            context,
            TestQuestionActivity::class.java,
            arguments
        )
    }

    override fun isImmerseStatusBar(): Boolean = true

    override fun isNeedShowLoadingDialog(): Boolean = true

    /**
     * Guards run in order: missing user info stops with a toast before the price is looked at, so
     * a user-info failure hides any price problem.
     */
    private fun onStartTest() {
        UserInfoManager.getUserInfo().let {
            if (it == null) {
                ToastUtil.show("获取用户信息失败")
                return
            }
        }

        // A gold price of 0 is reported as a failed price load and blocks the test, rather than
        // being treated as free.
        if (viewModel.zytzTestSpendGold.value!!.toInt() == 0) {
            ToastUtil.show("获取价格信息失败")
            return
        }
        val record = viewModel.record.value!!
        toTestQuestionActivity(record)
        // finish() runs after the question screen is started, which removes this tip screen from
        // the back stack so returning from the questions does not land here.
        finish()
    }
}

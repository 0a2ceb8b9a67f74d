/*
 * Renders a scrollable report for one test result and offers a retest button that reopens the
 * question screen. initView copies the launch arguments into the view model, onGetData starts the
 * loads, and the composables read viewModel.testResultBean and viewModel.reportId through
 * collectAsState, so they redraw whenever those values change. Every section that needs the result
 * returns early while it is null, so the list stays empty until the result arrives. Problem
 * entries are found by matching fixed title strings in changjianwentiDtoList, and the same entries
 * feed both the summary table and the detail cards. Retest goes through a dialog, then
 * viewModel.reTest, then toTestQuestionActivity, which rebuilds the argument bean from the fields
 * stored in initView.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.ui.view.compose.ComposeProgressBarView
import com.selberen.module_tqa.R
import com.selberen.module_tqa.bean.Scl90ResultBean
import com.selberen.module_tqa.ui.activity.test_question.TestQuestionActivity
import com.selberen.module_tqa.ui.dialog.TestReTestDialog

/**
 * The type argument ties the inherited viewModel property to Scl90TestResultViewModel, so every
 * viewModel access below reaches that class's fields and state holders.
 */
class Scl90TestResultActivity : BaseComposeMvvmActivity<Scl90TestResultViewModel>() {
    /**
     * Copies every field of the launch bean into the view model, so the retest path can rebuild an
     * equal bean later without reading the intent again.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        intent?.let {
            // The launching intent must carry a TQAArgumentBean under the key "tqa_arguments",
            // because the result is cast to that type with no null or type check.
            it.getSerializableExtra("tqa_arguments").let { bean ->
                bean as TQAArgumentBean
                viewModel.mode = bean.mode
                viewModel.version = bean.version
                viewModel.recordId = bean.recordId
                // viewModel.record is stored here, but the relaunch in toTestQuestionActivity
                // takes record from its own parameter instead of from this field.
                viewModel.record = bean.record
                viewModel.spendId = bean.spendId
                viewModel.spendMoney = bean.spendMoney
                viewModel.spendGold = bean.spendGold
                viewModel.spendFirstMoney = bean.spendFirstMoney
                viewModel.payPersonCount = bean.payPersonCount
            }
        }
    }

    /**
     * Starts both view-model requests together. Nothing in the list is drawn until testResultBean
     * holds a value, and the report code in the header reads reportId.
     */
    override fun onGetData() {
        viewModel.getUserCustomId()
        viewModel.getTestResult()
    }

    @Composable
    override fun ComposeRootView() {
        // Box stacks its children in declaration order and aligns them top-start by default, so
        // the AndroidView below is placed over the top edge of the list.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            ListView()
            // Hosts an empty FrameLayout built from the composition's context. It fills the width
            // and is drawn after ListView, so it sits above the list in z-order.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = {
                    FrameLayout(it)
                }
            )
        }
    }

    /**
     * Builds the whole report as one LazyColumn: header, assessment text, index analysis, problem
     * table, one detail card per problem, a spacer and the retest button.
     */
    @Composable
    private fun ListView() {
        val data =
            viewModel.testResultBean.collectAsState()

        // While the result is still null the function returns without emitting anything, so the
        // non-null assertions used further down are only reached after a value has arrived.
        if (data.value == null) return

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each item block is one lazy row, so the on-screen order follows the order of these
            // item calls and not the order in which the index values below are declared.
            item {
                TopItemView()
            }

            item {
                PgjyItemView()
            }

            item {
                JkzsfxItemView()
            }

            item {
                CjwtfxItemView()
            }

            // The ten indices are looked up again on every recomposition with a linear scan. A
            // title that is not found resolves to index 0 and shows the first entry in its place.
            val shenghuoyishiIdx = findIdxByTitle(
                data.value!!.changjianwentiDtoList,
                "生活不适"
            )
            val shentiyishiIdx = findIdxByTitle(
                data.value!!.changjianwentiDtoList,
                "身体不适"
            )
            val qiangpozhengzhuangIdx = findIdxByTitle(
                data.value!!.changjianwentiDtoList,
                "强迫症状"
            )
            val yizhiqingxuIdx = findIdxByTitle(
                data.value!!.changjianwentiDtoList,
                "抑郁情绪"
            )
            val jiaolvqingxuIdx = findIdxByTitle(
                data.value!!.changjianwentiDtoList,
                "焦虑情绪"
            )
            val kongbuzhengzhuangIdx = findIdxByTitle(
                data.value!!.changjianwentiDtoList,
                "恐怖症状"
            )
            val rnjmgIdx = findIdxByTitle(
                data.value!!.changjianwentiDtoList,
                "人际敏感"
            )
            val qingxuchongdongIdx =
                findIdxByTitle(data.value!!.changjianwentiDtoList, "情绪冲动")
            val pianzhisiweiIdx = findIdxByTitle(
                data.value!!.changjianwentiDtoList,
                "偏执思维"
            )
            val sixuyichangIdx =
                findIdxByTitle(data.value!!.changjianwentiDtoList, "思维异常")

            // The percent passed to the card is the single score divided by the total score, times
            // 100. For example, danxiangjunfen 2.5 with zongdefen 25 gives 2.5 / 25 * 100 = 10.
            item {
                val bean = data.value!!.changjianwentiDtoList[shenghuoyishiIdx]
                CjwtDetailItemView(
                    bean.title, bean.danxiangjunfen, bean.value.zhuangtai,
                    bean.danxiangjunfen / bean.zongdefen * 100, bean.value.fenxi, bean.value.jianyi
                )
            }

            item {
                val bean = data.value!!.changjianwentiDtoList[shentiyishiIdx]
                CjwtDetailItemView(
                    bean.title, bean.danxiangjunfen, bean.value.zhuangtai,
                    bean.danxiangjunfen / bean.zongdefen * 100, bean.value.fenxi, bean.value.jianyi
                )
            }

            item {
                val bean = data.value!!.changjianwentiDtoList[qiangpozhengzhuangIdx]
                CjwtDetailItemView(
                    bean.title, bean.danxiangjunfen, bean.value.zhuangtai,
                    bean.danxiangjunfen / bean.zongdefen * 100, bean.value.fenxi, bean.value.jianyi
                )
            }

            // The entry found by rnjmgIdx is the fourth detail card here, while the summary table
            // in CjwtfxItemView lists the same entry seventh. Moving this block changes only the
            // card order.
            item {
                val bean = data.value!!.changjianwentiDtoList[rnjmgIdx]
                CjwtDetailItemView(
                    bean.title, bean.danxiangjunfen, bean.value.zhuangtai,
                    bean.danxiangjunfen / bean.zongdefen * 100, bean.value.fenxi, bean.value.jianyi
                )
            }

            item {
                val bean = data.value!!.changjianwentiDtoList[yizhiqingxuIdx]
                CjwtDetailItemView(
                    bean.title, bean.danxiangjunfen, bean.value.zhuangtai,
                    bean.danxiangjunfen / bean.zongdefen * 100, bean.value.fenxi, bean.value.jianyi
                )
            }

            item {
                val bean = data.value!!.changjianwentiDtoList[jiaolvqingxuIdx]
                CjwtDetailItemView(
                    bean.title, bean.danxiangjunfen, bean.value.zhuangtai,
                    bean.danxiangjunfen / bean.zongdefen * 100, bean.value.fenxi, bean.value.jianyi
                )
            }

            item {
                val bean = data.value!!.changjianwentiDtoList[qingxuchongdongIdx]
                CjwtDetailItemView(
                    bean.title, bean.danxiangjunfen, bean.value.zhuangtai,
                    bean.danxiangjunfen / bean.zongdefen * 100, bean.value.fenxi, bean.value.jianyi
                )
            }

            item {
                val bean = data.value!!.changjianwentiDtoList[kongbuzhengzhuangIdx]
                CjwtDetailItemView(
                    bean.title, bean.danxiangjunfen, bean.value.zhuangtai,
                    bean.danxiangjunfen / bean.zongdefen * 100, bean.value.fenxi, bean.value.jianyi
                )
            }

            item {
                val bean = data.value!!.changjianwentiDtoList[pianzhisiweiIdx]
                CjwtDetailItemView(
                    bean.title, bean.danxiangjunfen, bean.value.zhuangtai,
                    bean.danxiangjunfen / bean.zongdefen * 100, bean.value.fenxi, bean.value.jianyi
                )
            }

            item {
                val bean = data.value!!.changjianwentiDtoList[sixuyichangIdx]
                CjwtDetailItemView(
                    bean.title, bean.danxiangjunfen, bean.value.zhuangtai,
                    bean.danxiangjunfen / bean.zongdefen * 100, bean.value.fenxi, bean.value.jianyi
                )
            }

            // Adds 10dp of space between the last detail card and the retest button.
            item {
                Spacer(modifier = Modifier.height(10.dp))
            }

            item {
                BtnReTestView()
            }
        }
    }

    /**
     * The 21dp corner radius is half of the 42dp height, so both ends of the button are fully
     * rounded. The 26dp side padding insets it from the screen edges.
     */
    @Composable
    fun BtnReTestView() {
        Box(
            modifier = Modifier
                .padding(start = 26.dp, top = 0.dp, end = 26.dp, bottom = 10.dp)
                .fillMaxWidth()
                .height(42.dp)
                .clip(RoundedCornerShape(21.dp))
                .background(Color(0xFF00C0A9))
                .clickable {
                    // A tap only opens the confirmation dialog. No navigation happens at this
                    // point.
                    onRetestBtnClick()
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "重新测一测",
                color = Color.White,
                fontSize = 14.sp,
            )
        }
    }

    /**
     * TestReTestDialog receives a callback that calls viewModel.reTest. That call is given a
     * second callback, which opens the question screen, so navigation is chained behind both
     * steps.
     */
    private fun onRetestBtnClick() {
        TestReTestDialog(context) {
            viewModel.reTest {
                // An empty string is passed as record, so the question screen is opened without
                // the record that was stored in initView.
                toTestQuestionActivity("")
            }
        }.show()
    }

    /**
     * Rebuilds the launch bean from the fields that initView copied into the view model. Only
     * record comes from the caller, so every other value matches the bean this screen was opened
     * with.
     */
    fun toTestQuestionActivity(record: String) {
        val data = TQAArgumentBean(
            mode = viewModel.mode,
            version = viewModel.version,
            recordId = viewModel.recordId,
            record = record,
            spendId = viewModel.spendId,
            spendGold = viewModel.spendGold,
            spendMoney = viewModel.spendMoney,
            spendFirstMoney = viewModel.spendFirstMoney,
            payPersonCount = viewModel.payPersonCount,
        )
        // The start itself is delegated to TestActivityHelper with the target class and the bean.
        TestActivityHelper.startActivity(
            context, TestQuestionActivity::class.java, data
        )
    }

    /**
     * The header is a Box. The background image is 269dp tall, the report-code row is placed 146dp
     * from the top, and XljkztItemView is laid over both. The Box takes the height of its tallest
     * child: 190 + 555 + 24 = 769dp from XljkztItemView.
     */
    @Composable
    fun TopItemView() {
        // This is collected separately from the result, so the report code can appear before the
        // rest of the report is loaded.
        val data = viewModel.reportId.collectAsState()

        Box(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            ComposeImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(269.dp),
                resId = R.mipmap.tqa_bg_scl90_test_result_1,
            )

            // Aligned at TopCenter with 146dp of top padding, so the row sits inside the 269dp
            // background image, above the status card that begins at 190dp.
            Row(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 146.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "您的报告已生成",
                    color = Color(0xFF666666),
                    fontSize = 11.sp,
                )
                // A 1dp by 6dp grey bar with 10dp of padding on each side acts as the separator
                // between the two labels.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 0.dp)
                        .size(1.dp, 6.dp)
                        .background(Color(0xFF999999))
                )
                Text(
                    text = "报告编码：${data.value}",
                    color = Color(0xFF666666),
                    fontSize = 11.sp,
                )
            }

            // Drawn last inside the Box, so the status card sits on top of the background image
            // where the two overlap.
            XljkztItemView()
        }
    }

    /**
     * Shows the overall status card: a badge image picked from zongfen.zhuangtai, followed by the
     * zongfen.shuoming text.
     */
    @Composable
    private fun XljkztItemView() {
        val data = viewModel.testResultBean.collectAsState()

        if (data.value == null) return

        // Matches the exact status string. Any value not listed, including a changed wording,
        // falls back to the same image used for "较差".
        val bgRes = when (data.value!!.zongfen.zhuangtai) {
            "一般" -> R.mipmap.tqa_bg_scl90_test_result_xljjkzt_3
            "很差" -> R.mipmap.tqa_bg_scl90_test_result_xljjkzt_2
            "正常" -> R.mipmap.tqa_bg_scl90_test_result_xljjkzt_4
            "良好" -> R.mipmap.tqa_bg_scl90_test_result_xljjkzt_5
            "较差" -> R.mipmap.tqa_bg_scl90_test_result_xljjkzt_1
            else -> R.mipmap.tqa_bg_scl90_test_result_xljjkzt_1
        }

        // The fixed height of 555dp does not grow with the text, so a long shuoming can run past
        // the bottom of the card background.
        Box(
            modifier = Modifier
                .padding(start = 14.dp, top = 190.dp, end = 14.dp, bottom = 24.dp)
                .fillMaxWidth()
                .height(555.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // FillBounds stretches the background to the card's exact size without keeping its
            // aspect ratio.
            ComposeImage(
                modifier = Modifier.fillMaxSize(),
                resId = R.mipmap.tqa_bg_scl90_test_result_ndxlzt,
                contentScale = ContentScale.FillBounds
            )

            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // The badge has a fixed size of 276 by 108dp and sits 72dp below the top of the
                // card.
                ComposeImage(
                    modifier = Modifier
                        .padding(top = 72.dp)
                        .size(276.dp, 108.dp),
                    resId = bgRes,
                )
                // The text fills the width between 26dp side paddings and wraps with a 22sp line
                // height.
                Text(
                    text = data.value!!.zongfen.shuoming,
                    modifier = Modifier
                        .padding(start = 26.dp, top = 25.dp, end = 26.dp)
                        .fillMaxWidth(),
                    color = Color(0xFF333333),
                    fontSize = 13.sp,
                    lineHeight = 22.sp,
                )
            }
        }
    }

    /**
     * Shows zongfen.pinggujianyi inside a standard titled card. It draws nothing while the result
     * is null.
     */
    @Composable
    fun PgjyItemView() {
        val data = viewModel.testResultBean.collectAsState()

        if (data.value == null) return

        ItemContainerView(
            title = "评估建议"
        ) {
            Text(
                text = data.value!!.zongfen.pinggujianyi,
                modifier = Modifier
                    .padding(14.dp)
                    .fillMaxWidth(),
                color = Color(0xFF333333),
                fontSize = 13.sp,
                lineHeight = 22.sp,
            )
        }
    }

    /**
     * Draws four horizontal score bars, one each for zhuangtaibuliang, xintaishiheng,
     * guanxishitiao and renzhishousun, inside a titled card. The bar rows are built by the local
     * JunFenItemView2.
     */
    @Composable
    fun JkzsfxItemView() {
        val data =
            viewModel.testResultBean.collectAsState()

        if (data.value == null) return

        @Composable
        fun JunFenItemView(
            modifier: Modifier, jibie: String, junfen: Float
        ) {
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(2.dp, 14.dp)
                            .background(Color(0xFFFFB246))
                    )
                    Text(
                        text = jibie,
                        modifier = Modifier.padding(start = 7.dp),
                        color = Color(0xFF333333),
                        fontSize = 13.sp,
                    )
                }

                Row(
                    modifier = Modifier.padding(top = 5.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "均分",
                        modifier = Modifier.padding(start = 7.dp),
                        color = Color(0xFF999999),
                        fontSize = 10.sp,
                    )
                    Text(
                        text = "${junfen}",
                        modifier = Modifier.padding(start = 7.dp),
                        color = Color(0xFF00A08D),
                        fontSize = 12.sp,
                    )
                }
            }
        }

        // One row of the bar list: name, a 188-wide bar with the score printed inside it, then the
        // total score. percent is expected on a 0 to 100 scale.
        @Composable
        fun JunFenItemView2(
            name: String, percent: Float,
            stringTable: String, totalScore: Int
        ) {
            Row(
                modifier = Modifier
                    .padding(bottom = 23.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = name,
                    modifier = Modifier.padding(start = 10.dp),
                    color = Color(0xFF333333),
                    fontSize = 13.sp,
                )

                Box(
                    modifier = Modifier.padding(start = 10.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The width passed here, 188, is the same number used to place the label
                    // below, so both must change together.
                    ComposeProgressBarView(
                        modifier = Modifier.padding(0.dp),
                        width = 188.0f,
                        height = 15.0f,
                        bgColor = Color(0xFFA5E7DF),
                        valueBgColor = Color(0xFF00C0A9),
                        percent = percent,
                    )

                    // Keeps the label inside the filled part of the bar
                    val barOffset = 188.0f * percent / 100
                    // Places the label 25 units before the end of the filled part, and at the bar
                    // start when the fill is shorter than that. For example, percent 50 gives a
                    // fill of 94 and an offset of 69, while percent 10 gives a fill of 18.8 and an
                    // offset of 0.
                    val textOffset = if (barOffset >= 25.0f) barOffset - 25.0f else 0.0f

                    Text(
                        text = stringTable,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = textOffset.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                    )
                }

                // The row ends with the total score as an integer, after its label.
                Text(
                    text = "总得分:",
                    modifier = Modifier.padding(start = 10.dp),
                    color = Color(0xFF333333),
                    fontSize = 10.sp,
                )
                Text(
                    text = totalScore.toString(),
                    modifier = Modifier.padding(start = 10.dp),
                    color = Color(0xFF666666),
                    fontSize = 12.sp,
                )
            }
        }

        @Composable
        fun JunFenItemView3(
            title: String, degree: String, jibie: String, percent: Float, jianyi: String
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 14.dp)
                    .height(96.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFFC2F8F1)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 14.dp, top = 14.dp, end = 14.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = title,
                        color = Color(0xFF333333),
                        fontSize = 12.sp,
                    )
                    Text(
                        text = "${degree}分",
                        modifier = Modifier.padding(start = 5.dp),
                        color = Color(0xFF00A08D),
                        fontSize = 14.sp,
                    )

                    Spacer(
                        modifier = Modifier.weight(1.0f)
                    )

                    Text(
                        text = "程度:",
                        color = Color(0xFF333333),
                        fontSize = 12.sp,
                    )
                    Text(
                        text = jibie,
                        modifier = Modifier.padding(start = 5.dp),
                        color = Color(0xFF00A08D),
                        fontSize = 14.sp,
                    )
                }

                ComposeProgressBarView(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 16.dp, end = 12.dp)
                        .fillMaxWidth(),
                    width = 288.0f,
                    height = 10.0f,
                    bgColor = Color(0xFFA5E7DF),
                    valueBgColor = Color(0xFF00C0A9),
                    percent = percent,
                )

                Text(
                    text = jianyi,
                    modifier = Modifier.padding(top = 14.dp),
                    color = Color(0xFF666666),
                    fontSize = 11.sp,
                )
            }
        }

        // toFloat forces floating-point division, so a fraction is not cut off. For example, a
        // single score of 12 over a total of 48 gives 12 / 48 * 100 = 25.
        val zhuangtaibuliangPercent =
            data.value!!.zhuangtaibuliang.danxiangjunfen / data.value!!.zhuangtaibuliang.zongdefen.toFloat() * 100.0f
        val xintaishihengPercent =
            data.value!!.xintaishiheng.danxiangjunfen / data.value!!.xintaishiheng.zongdefen.toFloat() * 100.0f
        val guanxishitiaoPercent =
            data.value!!.guanxishitiao.danxiangjunfen / data.value!!.guanxishitiao.zongdefen.toFloat() * 100.0f
        val renzhishousunPercent =
            data.value!!.renzhishousun.danxiangjunfen / data.value!!.renzhishousun.zongdefen.toFloat() * 100.0f

        ItemContainerView(
            title = "健康指数分析"
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
            ) {
                // Each bar prints the raw single score as its label and shows zongdefen as the
                // total, while the fill comes from the percent computed above.
                JunFenItemView2(
                    "状态不良", zhuangtaibuliangPercent,
                    "${data.value!!.zhuangtaibuliang.danxiangjunfen}", data.value!!.zhuangtaibuliang.zongdefen
                )
                JunFenItemView2(
                    "心态失衡", xintaishihengPercent,
                    "${data.value!!.xintaishiheng.danxiangjunfen}", data.value!!.xintaishiheng.zongdefen
                )
                JunFenItemView2(
                    "关系失调", guanxishitiaoPercent,
                    "${data.value!!.guanxishitiao.danxiangjunfen}", data.value!!.guanxishitiao.zongdefen
                )
                JunFenItemView2(
                    "认知受损", renzhishousunPercent,
                    "${data.value!!.renzhishousun.danxiangjunfen}", data.value!!.renzhishousun.zongdefen
                )
            }
        }
    }

    // Falls back to the first entry when no title matches
    private fun findIdxByTitle(
        list: List<Scl90ResultBean.DataBean.ChangJianWenTiBean>,
        title: String
    ): Int {
        // Returns the index of the first entry whose title matches exactly, so if titles are
        // duplicated, later entries are never reached.
        for (i in list.indices) {
            if (list[i].title == title) {
                return i
            }
        }
        // Callers index the list with this result straight away, so they rely on the list holding
        // at least one entry. A missing title shows the first entry again under its own title.
        return 0
    }

    /**
     * Builds a three-column table inside a titled card, with one row per problem entry: title,
     * single score and total score, separated by 1dp lines in c1.
     */
    @Composable
    fun CjwtfxItemView() {
        val data =
            viewModel.testResultBean.collectAsState()

        if (data.value == null) return

        val c1 = Color(0xFF1DB9A3)
        // The same 1dp value is used both as the width of the vertical column dividers and as the
        // height of the line under each row.
        val tableItemVGap = 1.dp

        val tableItemHeight = 28.dp

        // The three cells each have weight 1, so they share the width left after the two 1dp
        // dividers equally. Each row is tableItemHeight tall and is followed by a horizontal rule.
        @Composable
        fun TableItemView(
            tableItemHeight: Dp, tableItemVGap: Dp,
            c1: Color, stringTable: String, scoreTable: Float, howTable: Int
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(tableItemHeight),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .weight(1.0f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringTable,
                            color = Color(0xFF333333),
                            fontSize = 12.sp,
                        )
                    }

                    Box(
                        modifier = Modifier
                            .width(tableItemVGap)
                            .fillMaxHeight()
                            .background(c1)
                    )

                    Box(
                        modifier = Modifier
                            .weight(1.0f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The score is a Float, so its text always has a decimal part. For
                        // example, 2f prints as 2.0.
                        Text(
                            text = scoreTable.toString(),
                            color = Color(0xFF333333),
                            fontSize = 12.sp,
                        )
                    }

                    Box(
                        modifier = Modifier
                            .width(tableItemVGap)
                            .fillMaxHeight()
                            .background(c1)
                    )

                    Box(
                        modifier = Modifier
                            .weight(1.0f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = howTable.toString(),
                            color = Color(0xFF333333),
                            fontSize = 12.sp,
                        )
                    }
                }
                // A line under every row, including the last, so the table ends with a divider.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(tableItemVGap)
                        .background(c1)
                )
            }
        }

        // 生活不适
        val idx1 = findIdxByTitle(data.value!!.changjianwentiDtoList, "生活不适")
        // 身体不适
        val idx2 = findIdxByTitle(data.value!!.changjianwentiDtoList, "身体不适")
        // 强迫症状
        val idx3 = findIdxByTitle(data.value!!.changjianwentiDtoList, "强迫症状")
        // 抑郁情绪
        val idx4 = findIdxByTitle(data.value!!.changjianwentiDtoList, "抑郁情绪")
        // 焦虑情绪
        val idx5 = findIdxByTitle(data.value!!.changjianwentiDtoList, "焦虑情绪")
        // 恐怖症状
        val idx6 = findIdxByTitle(data.value!!.changjianwentiDtoList, "恐怖症状")
        // 人际敏感
        val idx7 = findIdxByTitle(data.value!!.changjianwentiDtoList, "人际敏感")
        // 情绪冲动
        val idx8 = findIdxByTitle(data.value!!.changjianwentiDtoList, "情绪冲动")
        // 偏执思维
        val idx9 = findIdxByTitle(data.value!!.changjianwentiDtoList, "偏执思维")
        // 思维异常
        val idx10 = findIdxByTitle(data.value!!.changjianwentiDtoList, "思维异常")

        // The table rows follow idx1 to idx10 in order, which differs from the order of the detail
        // cards in ListView.
        ItemContainerView(
            title = "常见问题分析"
        ) {
            val list = data.value!!.changjianwentiDtoList
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
            ) {
                TableItemView(tableItemHeight, tableItemVGap, c1, list[idx1].title, list[idx1].danxiangjunfen, list[idx1].zongdefen)
                TableItemView(tableItemHeight, tableItemVGap, c1, list[idx2].title, list[idx2].danxiangjunfen, list[idx2].zongdefen)
                TableItemView(tableItemHeight, tableItemVGap, c1, list[idx3].title, list[idx3].danxiangjunfen, list[idx3].zongdefen)
                TableItemView(tableItemHeight, tableItemVGap, c1, list[idx4].title, list[idx4].danxiangjunfen, list[idx4].zongdefen)
                TableItemView(tableItemHeight, tableItemVGap, c1, list[idx5].title, list[idx5].danxiangjunfen, list[idx5].zongdefen)
                TableItemView(tableItemHeight, tableItemVGap, c1, list[idx6].title, list[idx6].danxiangjunfen, list[idx6].zongdefen)
                TableItemView(tableItemHeight, tableItemVGap, c1, list[idx7].title, list[idx7].danxiangjunfen, list[idx7].zongdefen)
                TableItemView(tableItemHeight, tableItemVGap, c1, list[idx8].title, list[idx8].danxiangjunfen, list[idx8].zongdefen)
                TableItemView(tableItemHeight, tableItemVGap, c1, list[idx9].title, list[idx9].danxiangjunfen, list[idx9].zongdefen)
                TableItemView(tableItemHeight, tableItemVGap, c1, list[idx10].title, list[idx10].danxiangjunfen, list[idx10].zongdefen)
            }
        }
    }

    /**
     * One detail card per problem. The header row shows the title and score with the 分 suffix on
     * the left and the degree on the right, followed by a bar filled to percent and then the fenxi
     * and jianyi texts.
     */
    @Composable
    fun CjwtDetailItemView(
        title: String, score: Float,
        degree: String, percent: Float, fenxi: String, jianyi: String
    ) {
        ItemContainerView(
            title = title
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = title,
                        color = Color(0xFF333333),
                        fontSize = 12.sp,
                    )
                    Text(
                        text = "${score}分",
                        modifier = Modifier.padding(start = 5.dp),
                        color = Color(0xFF00A08D),
                        fontSize = 14.sp,
                    )

                    Spacer(
                        modifier = Modifier.weight(1.0f)
                    )

                    Text(
                        text = "程度:",
                        color = Color(0xFF333333),
                        fontSize = 12.sp,
                    )
                    Text(
                        text = degree,
                        modifier = Modifier.padding(start = 5.dp),
                        color = Color(0xFF00A08D),
                        fontSize = 14.sp,
                    )
                }

                // The percent is used as given, and ListView computes it as the single score over
                // the total score times 100.
                ComposeProgressBarView(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    width = 288.0f,
                    height = 10.0f,
                    bgColor = Color(0xFFA5E7DF),
                    valueBgColor = Color(0xFF00C0A9),
                    percent = percent,
                )

                Text(
                    text = fenxi,
                    modifier = Modifier.padding(top = 14.dp),
                    color = Color(0xFF666666),
                    fontSize = 12.sp,
                )
                Text(
                    text = jianyi,
                    modifier = Modifier.padding(top = 14.dp),
                    color = Color(0xFF666666),
                    fontSize = 12.sp,
                )
            }
        }
    }

    /**
     * The shared card frame used by every section except the header: a teal rounded box with a
     * 46dp centered white title, wrapping a lighter rounded box that holds the content. The 24dp
     * bottom padding sets the gap between cards.
     */
    @Composable
    private fun ItemContainerView(
        title: String,
        content: @Composable () -> Unit
    ) {
        Box(
            modifier = Modifier
                .padding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 24.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF00C0A9)),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = title,
                        color = Color.White,
                        fontSize = 16.sp,
                    )
                }
                // The content area is clipped with the same 8dp radius as the outer box, so its
                // corners follow the card's shape.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFDFFFFB)),
                    contentAlignment = Alignment.TopStart
                ) {
                    content()
                }
            }
        }
    }

    /**
     * Both base-class hooks below return a constant true, so this screen's answer to them never
     * changes at runtime.
     */
    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }
}

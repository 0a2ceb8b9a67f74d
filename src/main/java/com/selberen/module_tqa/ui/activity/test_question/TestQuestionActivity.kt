/*
 * Runs the question screen for several kinds of test, chosen by the mode number that initView
 * copies from the intent's argument bean into the view model. initView must finish before anything
 * reads the mode, because initColor and ComposeRootView both branch on it. ComposeRootView draws
 * the daily layout, where a LiveData flag switches between the questions and the result. Every
 * other mode gets a header bar over the same question body. The body reads question, index and
 * answer state from the view model's flows, and taps go back through onSelectAnswer, onPreQuestion
 * and onNextQuestion. When the answers are complete, the screen either shows a dialog, loads a
 * reward advert, or opens the next activity for that mode.
 */
package com.selberen.module_tqa.ui.activity.test_question

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.module_tqa.ui.activity.mbti.test_info.MbtiTestInfoActivity
import com.selberen.module_tqa.ui.activity.scl90.test_info.Scl90TestInfoActivity
import com.selberen.module_tqa.ui.activity.zytz.test_result.ZytzTestResultActivity
import com.selberen.library_common.ui.dialog.CustomDialog
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.module_tqa.ui.view.compose.DailyTestRecommendView
import androidx.compose.foundation.layout.Row
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.module_tqa.R
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import android.content.Context
import android.view.KeyEvent
import androidx.compose.ui.graphics.Brush
import com.selberen.library_business.ui.dialog.BusinessCommonDialog
import com.selberen.module_tqa.ui.dialog.Scl90TestUnCompleteTipDialog
import com.selberen.module_tqa.ui.dialog.TestReTestDialog
import androidx.compose.foundation.layout.width
import com.selberen.library_business.config.NetworkConfig
import com.selberen.module_tqa.ui.dialog.DailyTestResultAdvertDialog
import android.view.View
import com.selberen.library_business.helper.AdvertHelper
import com.selberen.library_business.proxy.database.TodayWatchRewardAdvertCountDaoManager
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.helper.UMengHelper

/**
 * 页面
 */
@Route(path = "/tqa/TestQuestionActivity")
class TestQuestionActivity : BaseComposeMvvmActivity<TestQuestionViewModel>() {

    /**
     * Mode codes and their names. The rest of the class often compares viewModel.mode with the
     * literals 1, 2, 3, 5 and 6 rather than these constants, so changing a value here does not
     * change those checks.
     */
    companion object {
        const val TEST_MODE_MBTI_28 = 1
        const val TEST_MODE_MBTI_28_NAME = "simple"
        const val TEST_MODE_MBTI_93 = 2
        const val TEST_MODE_MBTI_93_NAME = "full"
        const val TEST_MODE_ZYTZ = 3
        const val TEST_MODE_ZYTZ_NAME = "physique"
        const val TEST_MODE_MBTI_TEST = 4
        const val TEST_MODE_DAILY_TEST = 5
        const val TEST_MODE_SCL90 = 6
        const val TEST_MODE_SCL90_NAME = "scl-90"
    }

    /**
     * Holds the last dialog built when every question has been answered. Its isShowing flag stops
     * a second dialog being stacked on top. The reference is kept after the dialog is dismissed,
     * so a later completion can show the same instance again.
     */
    private var mAnswerCompleteDialog: CustomDialog? = null



    //顶部答题进度条颜色
    private var mAnswerProgressColor = Color(0xFF8AABF2)
    //下一题按钮渐变颜色
    /**
     * The start and end colours of the gradient are the same, so the next button looks flat until
     * one of them is changed. The exit button uses them too, so it gets a flat fill even though it
     * is drawn as a gradient.
     */
    private var mBtnNextQuestionStartColor = Color(0xFF8AABF2)
    private var mBtnNextQuestionEndColor = Color(0xFF8AABF2)
    //上一题按钮文字颜色
    private var mBtnPreQuestionTextColor = Color(0xFF8AABF2)
    //上一题按钮边框颜色
    private var mBtnPreQuestionBorderColor = Color(0xFF8AABF2)
    //选择项目选中后的背景颜色
    private var mAnswerItemSelectBgStartColor = Color(0xFF8AABF2)
    private var mAnswerItemSelectBgEndColor = Color(0xFF8AABF2)
    //选择项目的背景颜色
    private var mAnswerItemBgStartColor = Color(0xFF8AABF2)
    private var mAnswerItemBgEndColor = Color(0xFF8AABF2)
    //选择项目的文字颜色
    private var mAnswerItemTextColor = Color(0xFF8AABF2)
    private var mAnswerItemTextSelectColor = Color(0xFF8AABF2)




    /**
     * Returns early when there is no intent, or when the "tqa_arguments" extra is absent (the cast
     * then yields null). In that case the view model keeps its defaults, initColor is skipped, and
     * every colour field stays at its initial value.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //获取intent参数
        intent?:return
        val bundle: TQAArgumentBean = intent.getSerializableExtra("tqa_arguments") as TQAArgumentBean? ?: return

        // Every argument is copied before initColor and before composition, because both of them
        // read viewModel.mode.
        viewModel.mode = bundle.mode
        viewModel.version = bundle.version
        viewModel.recordId = bundle.recordId
        viewModel.record = bundle.record
        viewModel.testSpendGold = bundle.spendGold
        viewModel.testSpendId = bundle.spendId
        viewModel.testSpendMoney = bundle.spendMoney
        viewModel.testSpendFirstMoney = bundle.spendFirstMoney
        viewModel.title = bundle.title
        viewModel.payPersonCount = bundle.payPersonCount

        // Only the daily test mode sets is_clear_record here; other modes leave the view model's
        // own value in place.
        if (viewModel.mode == TEST_MODE_DAILY_TEST){
            viewModel.is_clear_record = true
        }

        // Must come after the mode has been assigned above, since the colour branch is chosen from
        // it.
        initColor()
    }

    /**
     * 初始化颜色
     */
    private fun initColor() {
        // Each branch sets all twelve colour fields. A mode value not listed here, such as 0 from
        // a bean that was never filled in, leaves every field at its declared initial value.
        when (viewModel.mode) {
            TEST_MODE_MBTI_28, TEST_MODE_MBTI_93, TEST_MODE_MBTI_TEST ->{
                //顶部答题进度条颜色
                mAnswerProgressColor = Color(0xFF8AABF2)
                //下一题按钮渐变颜色
                mBtnNextQuestionStartColor = Color(0xFF7F83F7)
                mBtnNextQuestionEndColor = Color(0xFF7AA0F5)
                //上一题按钮文字颜色
                mBtnPreQuestionTextColor = Color(0xFF7AA0F5)
                //上一题按钮边框颜色
                mBtnPreQuestionBorderColor = Color(0xFF7F83F7)
                //选择项目选中后的背景颜色
                mAnswerItemSelectBgStartColor = Color(0xFF7FA5F4)
                mAnswerItemSelectBgEndColor = Color(0xFF7FA5F4)
                //选择项目的背景颜色
                mAnswerItemBgStartColor = Color(0xFFD6D7E0)
                mAnswerItemBgEndColor = Color(0xFFD6D7E0)
                //选择项目的文字颜色
                mAnswerItemTextColor = Color(0xFF4B4848)
                mAnswerItemTextSelectColor = Color(0xFF4B4848)
            }

            // The constitution test is the only branch whose selected-item background start and
            // end colours differ, so it is the only mode where that pair forms a visible gradient.
            TEST_MODE_ZYTZ ->{
                //顶部答题进度条颜色
                mAnswerProgressColor = Color(0xFF47802C)
                //下一题按钮渐变颜色
                mBtnNextQuestionStartColor = Color(0xFF66894E)
                mBtnNextQuestionEndColor = Color(0xFF47802C)
                //上一题按钮文字颜色
                mBtnPreQuestionTextColor = Color(0xFF5E8744)
                //上一题按钮边框颜色
                mBtnPreQuestionBorderColor = Color(0xFF57843D)
                //选择项目选中后的背景颜色
                mAnswerItemSelectBgStartColor = Color(0xFF66894E)
                mAnswerItemSelectBgEndColor = Color(0xFF47802C)
                //选择项目的背景颜色
                mAnswerItemBgStartColor = Color(0xFFD6D7E0)
                mAnswerItemBgEndColor = Color(0xFFD6D7E0)
                //选择项目的文字颜色
                mAnswerItemTextColor = Color(0xFF4B4848)
                mAnswerItemTextSelectColor = Color(0xFF4B4848)
            }

            // Daily test and SCL-90 (below) give every accent field one single colour, and share
            // the neutral item background and text colours with the other branches.
            TEST_MODE_DAILY_TEST ->{
                //顶部答题进度条颜色
                mAnswerProgressColor = Color(0xFFCF3F3F)
                //下一题按钮渐变颜色
                mBtnNextQuestionStartColor = Color(0xFFCF3F3F)
                mBtnNextQuestionEndColor = Color(0xFFCF3F3F)
                //上一题按钮文字颜色
                mBtnPreQuestionTextColor = Color(0xFFCF3F3F)
                //上一题按钮边框颜色
                mBtnPreQuestionBorderColor = Color(0xFFCF3F3F)
                //选择项目选中后的背景颜色
                mAnswerItemSelectBgStartColor = Color(0xFFCF3F3F)
                mAnswerItemSelectBgEndColor = Color(0xFFCF3F3F)
                //选择项目的背景颜色
                mAnswerItemBgStartColor = Color(0xFFD6D7E0)
                mAnswerItemBgEndColor = Color(0xFFD6D7E0)
                //选择项目的文字颜色
                mAnswerItemTextColor = Color(0xFF4B4848)
                mAnswerItemTextSelectColor = Color(0xFF4B4848)
            }

            TEST_MODE_SCL90 ->{
                //顶部答题进度条颜色
                mAnswerProgressColor = Color(0xFF00A08D)
                //下一题按钮渐变颜色
                mBtnNextQuestionStartColor = Color(0xFF00A08D)
                mBtnNextQuestionEndColor = Color(0xFF00A08D)
                //上一题按钮文字颜色
                mBtnPreQuestionTextColor = Color(0xFF00A08D)
                //上一题按钮边框颜色
                mBtnPreQuestionBorderColor = Color(0xFF00A08D)
                //选择项目选中后的背景颜色
                mAnswerItemSelectBgStartColor = Color(0xFF00A08D)
                mAnswerItemSelectBgEndColor = Color(0xFF00A08D)
                //选择项目的背景颜色
                mAnswerItemBgStartColor = Color(0xFFD6D7E0)
                mAnswerItemBgEndColor = Color(0xFFD6D7E0)
                //选择项目的文字颜色
                mAnswerItemTextColor = Color(0xFF4B4848)
                mAnswerItemTextSelectColor = Color(0xFF4B4848)
            }

        }
    }


    /**
     * The observer body is empty. The screen reacts to this LiveData only through ViewDaily's
     * observeAsState.
     */
    override fun initObserver() {
        viewModel.checkTestResultState.observe(
            this@TestQuestionActivity
        ) {
            // 结果状态由 ViewDaily 通过 observeAsState 读取
        }
    }



    /**
     * The block passed to getData decides what happens next. In daily mode it asks for the stored
     * result of this version. In every other mode it leaves this screen: mode 3 opens the result
     * page, and all others finish.
     */
    override fun onGetData() {
        viewModel.getData {
            if (viewModel.mode == TEST_MODE_DAILY_TEST) {
                viewModel.getDailyTestResultByVersion()
            } else {
                onStartTestResultActivity()
            }
        }
    }

    @Composable
    override fun ComposeRootView() {

        // Daily mode is tested first, so it never reaches the when below.
        if (viewModel.mode == TEST_MODE_DAILY_TEST){
            //给每日一测用的
            ViewDaily()
        }else{
            // The when has no else branch. A mode outside the listed values composes nothing,
            // leaving an empty root. Both listed branches compose the same TestView.
            when (viewModel.mode) {
                TEST_MODE_MBTI_28, TEST_MODE_MBTI_93, TEST_MODE_MBTI_TEST, TEST_MODE_ZYTZ,-> {
                    TestView()
                }

                TEST_MODE_SCL90 -> {
                    TestView()
                }


            }
        }

    }

    /**
     * The other tests' question view: the header bar (its back goes to handleOnBack) over the
     * questions, in the colours initColor chose for the mode.
     */
    @Composable
    private fun TestView() {
        // The column scrolls vertically, so the question body below must not itself fill infinite
        // height; TestViewDaily only uses fillMaxHeight and fillMaxSize inside this scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFFECECEC))
                .verticalScroll(rememberScrollState())
        ) {
            // The header is a classic Android view built by HeaderBarViewFactory from the title, a
            // colour of 0, the dark flag and this activity.
            AndroidView(
                factory = HeaderBarViewFactory(viewModel.title, 0, true, this@TestQuestionActivity),
                modifier = Modifier.fillMaxWidth()
            )
            // Non-daily modes reuse the daily question body. It draws with literal colours and the
            // daily title row, and does not read the fields that initColor set.
            TestViewDaily()
        }
    }

    /**
     * 每日一测视图
     */
    @Composable
    private fun ViewDaily() {
        // 数据监听
        val checkTestResultState by viewModel.checkTestResultState.observeAsState(false)
        // checkTestResultState starts as false until the LiveData emits, so the questions show
        // first. An emission of true swaps in the result view inside the same scroll column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFFECECEC)),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header title and colour are fixed here rather than taken from
                // viewModel.title. The colour string is parsed into an ARGB int for the classic
                // view.
                AndroidHeaderBarView("测试", false, android.graphics.Color.parseColor("#FFCF3F3F"))
                if (checkTestResultState) {
                    ResultViewDaily()
                }else{
                    TestViewDaily()
                }
            }
        }
    }


    /**
     * Result layout: title row, result card, re-test button, banner advert container, then
     * recommended tests. The result text and recommendation list are collected from view model
     * flows, so they update when the fetch in handleDailyTestCheckResultClick or onGetData
     * completes.
     */
    @Composable
    private fun ResultViewDaily() {
        /** 每日测题结果 */
        val dailyTestResultValue by viewModel.dailyTestResultValue.collectAsState()
        /** 推荐的每日测题 */
        val recommendDailyTestList by viewModel.recommendDailyTestList.collectAsState()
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
                        // A tab hanging from the card's top edge: only the bottom corners are
                        // rounded, so it reads as attached to the card above it.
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

                        // Shows whatever string the view model holds. An empty value leaves only
                        // the padding, still 84dp of vertical space.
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

                // The re-test button does not reset anything itself. It goes through onReTest,
                // which asks for confirmation before the view model restarts the test.
                Box(
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 29.dp)
                        .size(266.dp,48.dp)
                        .clip(shape = RoundedCornerShape(7.dp))
                        .background(color = Color(0xFFCF3F3F))
                        .clickable {
                            onReTest()
                        },
                    contentAlignment = Alignment.Center) {
                    Text(
                        text = "重新测一测",
                        color = Color.White,
                        fontSize = 15.sp,
                    )
                }

                // The factory runs once each time this AndroidView enters composition, not on each
                // recomposition. The banner load is therefore made once per entry into the result
                // view.
                AndroidView(
                    factory = { ctx ->
                        FrameLayout(ctx).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            // 设置背景
                            setBackgroundColor(Color.White.toArgb())
                            // post queues the load to run after the FrameLayout has been created
                            // and attached, so the advert helper receives a container that is
                            // already part of the view tree.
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

                // Picking a recommended test closes this screen. The navigation itself is left to
                // the recommend view.
                DailyTestRecommendView(recommendDailyTestList) {
                    finish()
                }

                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }

    // Daily test title row: a rounded banner with the test title, an image
    // and the count of people who have taken the test.
    @Composable
    private fun DailyTestTitleView() {
        Row(
            modifier = Modifier
                .padding(start = 14.dp, top = 29.dp, end = 14.dp, bottom = 10.dp)
                .fillMaxWidth()
                .height(54.dp)
                .clip(RoundedCornerShape(7.dp))
                .background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = viewModel.title,
                modifier = Modifier.padding(start = 10.dp),
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The weighted spacer takes all free width, pushing the icon and the count to the
            // row's end whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))
            ComposeImage(
                modifier = Modifier.size(14.dp),
                resId = R.mipmap.tqa_icon_daily_test_test_count
            )
            // For example, a payPersonCount of 1200 reads "1200人已测过".
            Text(
                text = "${viewModel.payPersonCount}人已测过",
                modifier = Modifier.padding(start = 4.dp, end = 10.dp),
                color = Color(0xB3333333),
                fontSize = 12.sp
            )
        }
    }

    /**
     * Question body shared by every mode. It reads the question list (a list of parts, each a list
     * of questions), the flat current index and the per-question chosen answers, and turns taps
     * into view model calls. isLastQuestion comes from the view model, not from the index alone,
     * so the next button's text and action follow whatever rule isAnswerCompleted applies.
     */
    @Composable
    private fun TestViewDaily() {
        val questionList by viewModel.questionList.collectAsState()
        val curQuestionIdx by viewModel.curQuestionIdx.collectAsState()
        val selectAnswers by viewModel.selectAnswers.collectAsState()
        val isLastQuestion = viewModel.isAnswerCompleted(
            curQuestionIdx,
            selectAnswers
        )
        // Nothing is drawn while the list, or its first part, is empty, as it is before getData
        // fills it. This also keeps the indexing below from running on no data.
        if (questionList.isEmpty() || questionList[0].isEmpty()) return

        val curSelectAnswerAnimIdx by viewModel.curSelectAnswerAnimIdx.collectAsState()
        val curSelectQuestionIdx by viewModel.curSelectQuestionIdx.collectAsState()
        val isSelectAnswerAnim by viewModel.isSelectAnswerAnim.collectAsState()
        // Drives the tap fill. Setting isSelectAnswerAnim true animates 0 to 1 over 200 ms. On
        // reaching 1, the listener commits the tapped answer through onAnswerItemSelectByIdx,
        // whose next-question block sets the flag false. The value then animates back to 0, and
        // the listener ignores that end.
        val animateFloat by animateFloatAsState(
            targetValue = if (isSelectAnswerAnim) 1f else 0f,
            animationSpec = tween(200),
            finishedListener = { if (it == 1f) onAnswerItemSelectByIdx(curSelectAnswerAnimIdx) }
        )
        val totalQuestionCount = viewModel.totalQuestionCount
        // Guards the counter text and the view model's indexing against a count that has not been
        // loaded yet.
        if (totalQuestionCount == 0) return

        // Converts the flat index into two indices that are used as part and position within
        // questionList. The counter still shows the flat index, so index 0 reads "第1题".
        val partIndex = viewModel.getPartIdxInDoubleList(curQuestionIdx)
        val questionData = questionList[partIndex[0]][partIndex[1]]

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DailyTestTitleView()

            Box(
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 0.dp)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(7.dp))
                    .background(Color.White)
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    //题号
                    Row(
                        modifier = Modifier.padding(top = 15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // One-based for display: a curQuestionIdx of 4 shows "第5题".
                        Text(
                            modifier = Modifier.padding(start = 10.dp),
                            text = "第${curQuestionIdx + 1}题",
                            fontSize = 13.sp,
                            color = Color(0xFFCF3F3F)
                        )
                        //分割线
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 0.dp)
                                .size(1.dp, 12.dp)
                                .background(Color(0x99333333))
                        )
                        Text(
                            text = "共${totalQuestionCount}题",
                            fontSize = 12.sp,
                            color = Color(0xCC333333)
                        )
                    }

                    Text(
                        modifier = Modifier
                            .padding(start = 11.dp, top = 25.dp, end = 11.dp, bottom = 25.dp)
                            .fillMaxWidth(),
                        text = questionData.question,
                        fontSize = 18.sp,
                        color = Color(0xFF333333),
                        lineHeight = 30.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // One row per answer text. The row index i is what gets stored as the chosen
                    // answer and compared in isAnswerItemSelected.
                    for (i in questionData.answer.indices) {
                        val answer = questionData.answer[i]

                        // Chosen rows get red text on a pink fill; all others get dark text on
                        // grey. Passing 0f as alpha has no effect on the result.
                        val (textColor, background) = if (isAnswerItemSelected(
                                selectAnswers,
                                curQuestionIdx,
                                i,
                                0f
                            )
                        ) {
                            Color(0xFFCF3F3F) to Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color(0xFFFFD4D4))
                        } else {
                            Color(0xFF333333) to Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color(0xFFECECEC))
                        }

                        // The background modifier is applied before drawBehind, so the animated
                        // rectangle is painted over the pink or grey fill but under the answer
                        // text.
                        Box(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 14.dp)
                                .fillMaxWidth()
                                .then(background)
                                .drawBehind {
                                    // For example, on a 600 px row tapped in the current question
                                    // with the animation at 0.25, the rectangle is 150 px wide,
                                    // growing from the left.
                                    val widthFloat = getAnswerItemDrawBehindWidth(
                                        width = size.width,
                                        curQuestionIdx = curQuestionIdx,
                                        curSelectQuestionIdx = curSelectQuestionIdx,
                                        curSelectAnswerAnimIdx = curSelectAnswerAnimIdx,
                                        curSelectAnswerAnimWidthFactor = animateFloat,
                                        ansPos = i
                                    )
                                    // Rows that are not being animated get no rectangle at all.
                                    if (widthFloat == 0f) return@drawBehind

                                    //绘制背景
                                    drawRect(
                                        color = Color(0xFFE9E7FF),
                                        topLeft = Offset.Zero,
                                        size = Size(widthFloat, size.height)
                                    )
                                }
                                .clickable {
                                    // The alpha argument is always 0f here, so the guard in
                                    // onAnswerItemClick that returns while alpha is above 0 never
                                    // triggers from this click.
                                    onAnswerItemClick(
                                        curQuestionIdx,
                                        i,
                                        0f
                                    )
                                },
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Text(
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                                text = answer,
                                fontSize = 13.sp,
                                color = textColor,
                                lineHeight = 20.sp
                            )
                        }
                    }

                    Row(modifier = Modifier.padding(top = 60.dp, bottom = 25.dp), verticalAlignment = Alignment.Top) {
                        Box(
                            modifier = Modifier
                                .size(150.dp, 48.dp)
                                .border(width = 1.dp, color = Color(0xFFCF3F3F), shape = RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.Transparent)
                                .clickable {
                                    onPreQuestionBtnClick()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "上一题",
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color(0xFF333333)
                            )
                        }

                        Box(
                            modifier = Modifier
                                .padding(start = 14.dp)
                                .size(150.dp, 48.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color(0xFFCF3F3F))
                                .clickable {
                                    // On the last question this goes to the result flow for the
                                    // mode; otherwise it only advances the index.
                                    onNextQuestionBtnClick(isLastQuestion)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = getNextQuestionBtnText(isLastQuestion),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color.White
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The colour defaults to 0 when the caller passes none. Each call builds its own factory, used
     * once when the view is created.
     */
    @Composable
    private fun AndroidHeaderBarView(title : String, isDark : Boolean, color : Int = 0){
        AndroidView(
            factory = HeaderBarViewFactory(title, color, isDark, this),
            modifier = Modifier
                .fillMaxWidth(),
        )
    }

    /**
     * Fixed notes block: a heading and three numbered notes in one 9sp Text, with line breaks
     * embedded in the string.
     */
    @Composable
    private fun ExplainView(){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = "注意事项：", fontSize = 9.sp, color = Color(0xFF302E2E),
                modifier = Modifier
                    .padding(start = 15.dp)
                    .fillMaxWidth()
            )

            Text(
                lineHeight = 16.sp,
                text = "[1]测评基于瑞士心理学家荣格(Car Jung)的《人格分类》理论:及美国心 " +
                        "理学家迈尔斯(lsabel Briggs Myers)与其母亲凯瑟琳·库克布里格斯(Katharine " +
                        "Cook Briggs)的实证研究，是国际十分流行的性格测试模型。\n" +
                        "[2]测评时间预计3-16分钟，请在心态平和及时间充足的情况下开始答题。\n" +
                        "[3]选项间无对错好坏之分，请选择与你实际做法相符的，而不是你认为怎样做是对的。", fontSize = 9.sp, color = Color(0xFF302E2E),
                modifier = Modifier.padding(horizontal = 14.dp ,vertical = 8.dp)
            )
        }

    }

    /**
     * Shared by the key handler and the header bar's back action.
     */
    fun handleOnBack(){
        // Modes 3 and 5 leave at once without the confirm dialog; SCL-90 shows its unfinished
        // tip; every other mode asks first, so a stray back press cannot drop an unfinished test.
        if(viewModel.mode == 3 || viewModel.mode == 5){
            finish()
        } else if (viewModel.mode == TEST_MODE_SCL90) {
            // SCL-90 is only left finished: the tip's button and close both go back to the test.
            Scl90TestUnCompleteTipDialog(this, HandleOnBackDialogAction).show()
        } else {
            // Reached for modes 1, 2, 4 and any unlisted value. Only the cancel button ("退出") ends
            // the screen. "继续测试" leaves the user on the current question with their answers kept.
            BusinessCommonDialog(this,
                "温馨提示",
                "亲，您不想知道自己在MBTI中到底属于哪一独特的类型吗？继续测试，谜底即将揭晓",
                "退出",
                "继续测试",
                mBtnCancelStartColor = mBtnNextQuestionStartColor.toArgb(),
                mBtnCancelEndColor = mBtnNextQuestionEndColor.toArgb(),
                mOnCancelBlock = {
                    finish()
                }).show()
        }
    }

    /**
     * Returns true to report the key as handled after handleOnBack has decided whether to leave.
     */
    override fun onKeyBack(keyCode: Int, event: KeyEvent?): Boolean {
        handleOnBack()
        return true
    }

    @Composable
    private fun ReTestBtnView(){
        // A pill button with its own fixed gradient. Like the result view's button, it goes
        // through the confirm dialog in onReTest.
        Box(
            modifier = Modifier
                .padding(top = 44.dp, bottom = 65.dp)
                .size(width = 230.dp, height = 54.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(brush = Brush.horizontalGradient(listOf(Color(0xFFED506A), Color(
                    0xFFE43C63
                )))).clickable { onReTest() },
            contentAlignment = Alignment.Center,
        ) {
            Text("重新测一测",
                color = Color(0xFFFFFFFF),
                fontSize = 14.sp,
            )
        }
    }

    private fun startReTest(){
        // Hands the restart entirely to the view model. This screen keeps its mode, colours and
        // dialogs as they are.
        viewModel.reTest()
    }

    private fun onReTest(){
        // The restart runs only from the dialog's callback, so dismissing the dialog leaves the
        // current result in place.
        TestReTestDialog(this){
            startReTest()
        }.show()
    }

    /**
     * 选择答案 CallBack
     * @param curQuestionIdx Int
     * @param index Int
     * @param onNextQuestion Function0<Unit>
     */
    private fun onAnswerItemSelect(curQuestionIdx: Int, index: Int, onNextQuestion: () -> Unit) {
        // onSelectAnswer receives two blocks: the first runs once every question is answered, the
        // second moves on. In the first block, an open completion dialog is left alone. Otherwise
        // a reward advert dialog is built for daily tests that load adverts, or a report dialog
        // for modes other than 6. Whatever is then in mAnswerCompleteDialog is shown. The report
        // dialog's confirm colours come from the next-button pair for the mode.
        viewModel.onSelectAnswer(curQuestionIdx, index, {
            // 当题目作答完毕时
            if (mAnswerCompleteDialog?.isShowing == true) {
                // 当前已有答案完成的弹窗显示
                return@onSelectAnswer
            } else if (isLoadRewardAdvert()) {
                // 是否加载激励广告
                mAnswerCompleteDialog = DailyTestResultAdvertDialog(
                    context = context,
                    onConfirm = {
                        RewardAdvertAction(this)()
                    }
                )
            } else if (viewModel.mode != 6) {
                // 查看报告弹窗
                mAnswerCompleteDialog = BusinessCommonDialog(
                    context = context,
                    mTitle = "温馨提示",
                    mContent = "亲，您已经答题完毕，快去查看您的专属报告吧！",
                    mBtnConfirmText = getCheckResultTitle(),
                    mBtnConfirmStartColor = mBtnNextQuestionStartColor.toArgb(),
                    mBtnConfirmEndColor = mBtnNextQuestionEndColor.toArgb(),
                    mOnConfirmBlock = CheckResultAction(this)
                )
            }
            // Reached with no new dialog when mode is 6 and no reward advert loads; then this
            // shows the previous dialog again, if one was built.
            mAnswerCompleteDialog?.show()
        }, {
            onNextQuestion()
        })
    }

    /**
     * 选择答案 CallBack By Index
     * @param idx Int
     */
    private fun onAnswerItemSelectByIdx(idx: Int) {
        // Reads the index from the flow at call time rather than from a composed value. After the
        // 200 ms animation this is the question current when it ends.
        val curQuestionIdx = viewModel.curQuestionIdx.value
        // Clearing isSelectAnswerAnim in the next-question block resets the tap fill. In the
        // non-animated path the flag is already false, so the assignment changes nothing.
        onAnswerItemSelect(curQuestionIdx, idx) {
            // 显示下一题
            viewModel.isSelectAnswerAnim.value = false
        }
    }

    /**
     * 是否选择该答案
     * @param selectAnswerArr List<Int>
     * @param curQuestionIdx Int
     * @param idx Int
     * @param alpha Float
     * @return Boolean
     */
    private fun isAnswerItemSelected(selectAnswerArr: List<Int>, curQuestionIdx: Int, idx: Int, alpha: Float): Boolean {
        // Bounds check before indexing: the list may be shorter than the question count. With [2,
        // -1], question 0 matches item 2, question 1 holds -1 and matches no item, and question 3
        // is out of range, so it gives false.
        val isSelect: Boolean = if (selectAnswerArr.size >= curQuestionIdx + 1) {
            val selectIdx = selectAnswerArr[curQuestionIdx]
            (selectIdx > -1 && selectIdx == idx)
        } else {
            false
        }
        return isSelect
    }

    /**
     * 答案选择 Click CallBack
     * @param curQuestionIdx Int
     * @param idx Int
     * @param alpha Float
     */
    private fun onAnswerItemClick(curQuestionIdx: Int, idx: Int, alpha: Float) {
        // With animation on, a tap only records which question and answer to animate. The real
        // selection is deferred to the animation's finished listener in TestViewDaily. With
        // animation off, the answer is committed at once.
        if (isShowSelectAnswerAnimation()) {
            // 需要显示点击动效
            if (alpha > 0) {
                // 是否正在点击
                return
            }
            // The flag is set before the two indices, so composition after this click sees all
            // three values together.
            viewModel.isSelectAnswerAnim.value = true
            viewModel.curSelectAnswerAnimIdx.value = idx
            viewModel.curSelectQuestionIdx.value = curQuestionIdx
        } else {
            onAnswerItemSelectByIdx(idx)
        }
    }

    /**
     * 是否需要显示选择答案动效
     * @return Boolean
     */
    private fun isShowSelectAnswerAnimation(): Boolean {
        // Animation follows the release-build flag, so debug and release builds behave differently
        // when an answer is tapped.
        return NetworkConfig.IS_PACK_RELEASE
    }

    /**
     * 答题进度 View
     */
    @Composable
    private fun CurAnswerProgressView(curQuestionIdx: Int) {
        // 答题进度
        val questionCount = viewModel.totalQuestionCount
        // Returns before the division in CurAnswerProgressBarView, which would otherwise divide by
        // zero.
        if (questionCount == 0) {
            return
        }

        // 答题进度块
        val mode = viewModel.mode
        // Mode 5 sits closer to the top and centres its row; every other mode uses 110dp and left
        // alignment.
        val topPadding = when(mode) {
            5 -> 30.dp
            else -> 110.dp
        }
        val justifyContent = when(mode) {
            5 -> Arrangement.Center
            else -> Arrangement.Start
        }
        Row(
            modifier = Modifier
                .padding(top = topPadding, start = 36.dp, end = 36.dp)
                .fillMaxWidth(),
            horizontalArrangement = justifyContent,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 第几个
            val cur = curQuestionIdx + 1
            Text(
                text = "$cur",
                color = mAnswerProgressColor,
                fontSize = 18.sp
            )

            // 共多少题
            Text(
                text = "/${questionCount}",
                color = Color(0xFF313030),
                fontSize = 14.sp
            )

            // 进度条
            CurAnswerProgressBarView(
                marginLeft = 12,
                width = 180,
                height = 8,
                bgColor = Color(0xFFD5D7D8),
                progressColor = mAnswerProgressColor,
                cur = cur,
                total = questionCount
            )

        }
    }

    @Composable
    private fun CurAnswerProgressBarView(marginLeft: Int, width: Int, height: Int, bgColor: Color, progressColor: Color, cur: Int, total: Int) {
        // Float division. For example, 3 of 12 gives 0.25, so the inner box is 180 × 0.25 = 45dp
        // wide. The last question fills the whole track.
        val progress = cur / total.toFloat()

        Box(
            modifier = Modifier
                .padding(start = marginLeft.dp)
                .size(width = width.dp, height = height.dp)
                .clip(shape = RoundedCornerShape(height.div(2).dp))
                .background(color = bgColor),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width((width * progress).dp)
                    .clip(shape = RoundedCornerShape(height.div(2).dp))
                    .background(color = progressColor)
            )
        }
    }

    /**
     * Button row tinted with the colours from initColor, unlike the literal colours in
     * TestViewDaily. isLastQuestion is worked out before the empty-list return, so it is computed
     * even when nothing is drawn.
     */
    @Composable
    private fun NextAndPreBtnView() {
        val questionList by viewModel.questionList.collectAsState()

        val curQuestionIdx by viewModel.curQuestionIdx.collectAsState()

        val selectAnswers by viewModel.selectAnswers.collectAsState()

        //是否是最后一道题
        val isLastQuestion = viewModel.isAnswerCompleted(
            curQuestionIdx,
            selectAnswers
        )

        if (questionList.isEmpty()) {
            return
        }

        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 0.dp,
                    vertical = 30.dp,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            //上一题按钮
            Box(
                modifier = Modifier
                    .size(
                        width = 144.dp,
                        height = 40.dp,
                    )
                    .clip(shape = RoundedCornerShape(10.dp))
                    .border(
                        width = 0.5.dp,
                        color = mBtnPreQuestionBorderColor,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .background(
                        color = Color.White,
                    )
                    .clickable(
                        onClick = {
                            onPreQuestionBtnClick()
                        }
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "上一题",
                    color = mBtnPreQuestionTextColor,
                    fontSize = 12.sp,
                )
            }

            //下一题或查看结果按钮
            Box(
                modifier = Modifier
                    .padding(
                        start = 18.dp,
                    )
                    .size(
                        width = 144.dp,
                        height = 40.dp,
                    )
                    .clip(shape = RoundedCornerShape(10.dp))
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                mBtnNextQuestionStartColor,
                                mBtnNextQuestionEndColor,
                            ),
                        ),
                    )
                    .clickable(
                        onClick = {
                            onNextQuestionBtnClick(
                                isLastQuestion = isLastQuestion
                            )
                        }
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = getNextQuestionBtnText(isLastQuestion = isLastQuestion),
                    color = Color.White,
                    fontSize = 12.sp,
                )
            }
        }
    }

    /**
     * 获取下一个问题按钮文字
     * @param isLastQuestion Boolean：是否是最后一个问题
     * @return String
     */
    private fun getNextQuestionBtnText(isLastQuestion: Boolean): String {
        // Examples: a false flag gives "下一题"; a true flag in mode 1 gives "完善信息".
        return if (isLastQuestion) getCheckResultTitle() else "下一题"
    }

    /**
     * 获取查看结果标题
     */
    private fun getCheckResultTitle(): String {
        // Modes 1 and 2 lead to an information form next, so their button is worded for that;
        // every other mode uses "查看结果".
        return if (viewModel.mode == 1 || viewModel.mode == 2) "完善信息" else "查看结果"
    }

    /**
     * 点击上一题按钮
     */
    private fun onPreQuestionBtnClick() {
        // Going back, including any limit at the first question, is decided by the view model.
        viewModel.onPreQuestion()
    }

    /**
     * 点击下一题按钮
     */
    private fun onNextQuestionBtnClick(isLastQuestion: Boolean) {
        // Also used from TestViewDaily, so every mode's next button ends in onCheckResultClick on
        // its last question.
        if (isLastQuestion) {
            onCheckResultClick()
        } else {
            viewModel.onNextQuestion()
        }
    }

    fun onCheckResultClick() {
        // Modes 1 and 2 ("完善信息") and 6 go on to their info forms; 3 and 5 show their results.
        when (viewModel.mode) {
            // Mode 4 falls into the empty else branch, so its check-result button does nothing
            // here.
            1, 2 -> {
                toNextActivity(MbtiTestInfoActivity::class.java)
            }

            6 -> {
                toNextActivity(Scl90TestInfoActivity::class.java)
            }

            3 -> {
                onStartTestResultActivity()
            }

            5 -> {
                handleDailyTestCheckResultClick()
            }

            else -> {}
        }
    }

    /**
     * 每日一测模式，处理点击查看结果按钮逻辑
     */
    private fun handleDailyTestCheckResultClick() {
        //获取每日一测结果
        fun onGetResult() {
            // Fetches both the result text and the recommendation list that ResultViewDaily
            // collects. Nothing here sets checkTestResultState; that is left to the view model.
            viewModel.getDailyTestResultByVersion()
            viewModel.getDailyTestList()
        }

        //是否需要加载激励广告
        if (!isLoadRewardAdvert()) {
            onGetResult()
            return
        }

        //加载激励广告
        AdvertCoverHelper.loadAdvertByCoverReward(
            activity = this,
            advertInfo = VarConfig.ADVERT_DAILY_TEST_REWARD_INFO,
            listener = object : AdvertHelper.ILoadAdvertCommonListener {

                // Show and close need no action; the result depends only on onSuccess.
                override fun onShow(_type: Int) {
                }

                override fun onClose(_type: Int) {
                }

                // The day's watched-advert count is raised before the fetch, so it is counted even
                // if the result request later fails.
                override fun onSuccess(_type: Int, _views: Int, _nativeExpressAdView: View?) {
                    TodayWatchRewardAdvertCountDaoManager.addTodayWatchAdvertCount()

                    onGetResult()
                }

                override fun onError(
                    _type: Int,
                    _codeId: String,
                    _code: Int,
                    _msg: String
                ) {
                    // On error the result is not fetched and the user stays on the last question,
                    // free to tap again.
                    ToastUtil.show("加载视频广告失败")
                }
            }
        )
    }

    //查看测试结果时关闭当前页面
    private fun toNextActivity(cls: Class<*>) {
        // Arguments are positional. This call passes testSpendId before testSpendGold and leaves
        // out title, so any change to the bean's constructor order must be matched here.
        TestActivityHelper.startActivity(this, cls, TQAArgumentBean(viewModel.mode, viewModel.version,
            viewModel.recordId, viewModel.record, viewModel.testSpendId, viewModel.testSpendGold,
            viewModel.testSpendMoney, viewModel.testSpendFirstMoney, viewModel.payPersonCount))
        // Finishing after the start means Back from the next page does not return to the answered
        // questions.
        finish()
    }

    private fun onStartTestResultActivity() {
        // Mode 3 opens the constitution test result page; the others close this page.
        if (viewModel.mode == TEST_MODE_ZYTZ) {
            toNextActivity(ZytzTestResultActivity::class.java)
        } else {
            finish()
        }
    }

    // Reward adverts are loaded only in mode 5 when adverts are enabled and a reward advert type is configured
    private fun isLoadRewardAdvert(): Boolean =
        viewModel.mode == 5 && FunctionConfig.IS_ADVERT_ENABLED &&
            VarConfig.ADVERT_DAILY_TEST_REWARD_INFO.type != 0

    // ==================== 生命周期 ====================
    override fun onStop() {
        super.onStop()
        // Sent on every stop, including when the app only goes to the background, so one test
        // session can report several events.
        val selectAnswerLength = viewModel.getSelectAnswerLength()
        // Only modes 1 to 3 get their own name. Modes 4, 5, 6 and any other value all report
        // "simple"; for example, SCL-90 with 12 answers sends index 12 and mode "simple".
        val str = when (viewModel.mode) {
            1 -> "simple"
            2 -> "full"
            3 -> "physique"
            else -> "simple"
        }
        UMengHelper.onUMEvent(this, "test_select_answer_index", hashMapOf<String, Any>(
            "index" to selectAnswerLength,
            "mode" to str
        ))
    }

    private fun getAnswerItemDrawBehindWidth(
        width: Float,
        curQuestionIdx: Int,
        curSelectQuestionIdx: Int,
        curSelectAnswerAnimIdx: Int,
        curSelectAnswerAnimWidthFactor: Float,
        ansPos: Int,
    ): Float {
        // Only the tapped row in the question where the tap happened gets width. After moving to
        // another question, the stored question index no longer matches, so every row returns 0.
        return if (curSelectAnswerAnimIdx == ansPos && curSelectQuestionIdx == curQuestionIdx)
            width * curSelectAnswerAnimWidthFactor
        else 0f
    }

    override fun isImmerseStatusBar(): Boolean = true

    override fun isNeedShowLoad(): Boolean = true

}

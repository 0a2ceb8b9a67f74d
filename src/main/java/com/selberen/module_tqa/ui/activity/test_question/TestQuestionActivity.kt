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
import com.selberen.library_common.ui.dialog.CustomDialog

/**
 * 页面
 */
@Route(path = "/tqa/TestQuestionActivity")
class TestQuestionActivity : BaseComposeMvvmActivity<TestQuestionViewModel>() {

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

    private var mAnswerCompleteDialog: CustomDialog? = null



    //顶部答题进度条颜色
    private var mAnswerProgressColor = Color(0xFF8AABF2)
    //下一题按钮渐变颜色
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




    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //获取intent参数
        intent?:return
        // A missing or non-TQAArgumentBean extra ends setup here, so the view model keeps its
        // defaults and initColor never runs, leaving every color at 0xFF8AABF2.
        val bundle: TQAArgumentBean = intent.getSerializableExtra("tqa_arguments") as TQAArgumentBean? ?: return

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

        // Daily tests set _clear_record before any data is loaded, so each run of this mode starts
        // without a carried-over record.
        if (viewModel.mode == TEST_MODE_DAILY_TEST){
            viewModel._clear_record = true
        }

        // Must run after viewModel.mode is assigned above, because the color set is chosen from
        // the mode.
        initColor()
    }

    /**
     * 初始化颜色
     */
    private fun initColor() {
        // Any mode not listed here, including unknown values, keeps the 0xFF8AABF2 defaults from
        // the field declarations.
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

            // ZYTZ is the only mode whose next-button and selected-item colors are real gradients,
            // running from 0xFF66894E to 0xFF47802C.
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

            // Daily test uses 0xFFCF3F3F for everything except the unselected item background and
            // text, matching the header bar color passed in ViewDaily.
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


    override fun initObserver() {
        // The observer body is empty on purpose; it keeps the LiveData tied to this activity's
        // lifecycle while ViewDaily reads the value through observeAsState.
        viewModel.checkTestResultState.observe(
            this@TestQuestionActivity
        ) {
            // 结果状态由 ViewDaily 通过 observeAsState 读取
        }
    }



    /**
     * Once data is loaded, daily tests fetch their result by version and stay on this screen,
     * while every other mode opens the result activity.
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

        // Daily tests take their own layout; the other modes fall into a when whose branches draw
        // nothing.
        if (viewModel.mode == TEST_MODE_DAILY_TEST){
            //给每日一测用的
            ViewDaily()
        }else{
            when (viewModel.mode) {
                // The trailing comma after TEST_MODE_ZYTZ is allowed in a Kotlin when condition
                // list and adds no extra case.
                TEST_MODE_MBTI_28, TEST_MODE_MBTI_93, TEST_MODE_MBTI_TEST, TEST_MODE_ZYTZ,-> {
                }

                TEST_MODE_SCL90 -> {
                }


            }
        }

    }

    /**
     * 每日一测视图
     */
    @Composable
    private fun ViewDaily() {
        // 数据监听
        val checkTestResultState by viewModel.checkTestResultState.observeAsState(false)
        // The gray background fills the whole screen behind the scrolling column, so short content
        // leaves no blank area.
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
                // The header color is passed as an Android color int, not a Compose Color, so it
                // is parsed from the string form of the daily-test red.
                AndroidHeaderBarView("测试", false, android.graphics.Color.parseColor("#FFCF3F3F"))
                // Switches between result and question views from checkTestResultState, which
                // starts as false until the LiveData emits, so the question view shows first.
                if (checkTestResultState) {
                    ResultViewDaily()
                }else{
                    TestViewDaily()
                }
            }
        }
    }

}

package com.selberen.module_tqa.ui.activity.test_question

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.AdvertHelper
import com.selberen.library_business.proxy.database.TodayWatchRewardAdvertCountDaoManager
import com.selberen.library_common.util.ToastUtil

class TestQuestionActivity: BaseComposeMvvmActivity<TestQuestionViewModel>() {

    /**
     * The start and end colours of the gradient are the same, so the next button looks flat until
     * one of them is changed.
     */
    private var mBtnNextQuestionStartColor = Color(0xFF8AABF2)
    private var mBtnNextQuestionEndColor = Color(0xFF8AABF2)
    private var mBtnPreQuestionTextColor = Color(0xFF8AABF2)
    private var mBtnPreQuestionBorderColor = Color(0xFF8AABF2)


    companion object

    @Composable
    private fun NextAndPreBtnView() {
        // These three states are read on every recomposition, so any change to the list, the index
        // or the answers redraws both buttons and recomputes isLastQuestion.
        val questionList by viewModel.questionList.collectAsState()

        val curQuestionIdx by viewModel.curQuestionIdx.collectAsState()

        val selectAnswers by viewModel.selectAnswers.collectAsState()

        //是否是最后一道题
        val isLastQuestion = viewModel.isAnswerCompleted(
            curQuestionIdx,
            selectAnswers
        )

        // The early return comes after the three collectAsState calls, so the same state reads
        // happen on every recomposition whether or not the list is empty. On an empty list no
        // buttons are drawn at all.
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
        // On the last question the next button becomes the result button, and its label depends on
        // the mode.
        return if (isLastQuestion) getCheckResultTitle() else "下一题"
    }

    /**
     * 获取查看结果标题
     */
    private fun getCheckResultTitle(): String {
        // Modes 1 and 2 label the final button "完善信息" while every other mode shows "查看结果". This
        // label does not decide what a tap does, which is handled in onCheckResultClick.
        return if (viewModel.mode == 1 || viewModel.mode == 2) "完善信息" else "查看结果"
    }

    /**
     * 点击上一题按钮
     */
    private fun onPreQuestionBtnClick() {
        viewModel.onPreQuestion()
    }

    /**
     * 点击下一题按钮
     */
    private fun onNextQuestionBtnClick(isLastQuestion: Boolean) {
        // isLastQuestion is captured when the button composes, so a tap uses the value from the
        // latest recomposition instead of reading the view model again.
        if (isLastQuestion) {
            onCheckResultClick()
        } else {
            viewModel.onNextQuestion()
        }
    }

    fun onCheckResultClick() {
        // Only modes 3 and 5 react to the final button. Any other mode, including 1 and 2 which
        // show a label, does nothing on tap.
        when (viewModel.mode) {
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
            viewModel.getDailyTestResultByVersion()
            // Runs after getDailyTestResultByVersion has been called, so the result request is
            // issued before the list request; swapping the two calls changes the order in which
            // they start.
            viewModel.getDailyTestList()
        }

        //是否需要加载激励广告
        if (!isLoadRewardAdvert()) {
            // With no advert required the result is fetched straight away and the advert path is
            // skipped entirely.
            onGetResult()
            return
        }

        //加载激励广告
        AdvertCoverHelper.loadAdvertByCoverReward(
            _activity = this,
            _positionName = VarConfig.ADVERT_DAILY_TEST_REWARD_INFO,
            _loadAdvertCommonListener = object : AdvertHelper.ILoadAdvertCommonListener {

                // Showing and closing the advert trigger no action; only onSuccess and onError
                // affect the flow.
                override fun onShow(_type: Int) {
                }

                override fun onClose(_type: Int) {
                }

                // The watch count is only increased on success, before the result is fetched. A
                // failed load shows a toast and fetches nothing, so the user stays on this page
                // and can tap again.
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
                    ToastUtil.show("加载视频广告失败")
                }
            }
        )
    }

    //查看测试结果时关闭当前页面
    private fun onStartTestResultActivity() {
        // Mode 3 shows its result by closing this page and returning to the previous screen.
        finish()
    }
}

package com.selberen.module_tqa.ui.activity.test_question

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_business.ui.dialog.BusinessCommonDialog
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.module_tqa.ui.dialog.DailyTestResultAdvertDialog

class TestQuestionActivity : BaseComposeMvvmActivity<TestQuestionViewModel>() {

    private var mAnswerCompleteDialog: CustomDialog? = null

    private var mAnswerProgressColor = Color(0xFF8AABF2)
    private var mBtnNextQuestionStartColor = Color(0xFF8AABF2)
    private var mBtnNextQuestionEndColor = Color(0xFF8AABF2)

    companion object

    /**
     * 选择答案 CallBack
     * @param curQuestionIdx Int
     * @param index Int
     * @param onNextQuestion Function0<Unit>
     */
    private fun onAnswerItemSelect(curQuestionIdx: Int, index: Int, onNextQuestion: () -> Unit) {
        // The first lambda runs once all questions are answered; the second moves on to the next
        // question.
        viewModel.onSelectAnswer(curQuestionIdx, index, {
            // 当题目作答完毕时
            if (mAnswerCompleteDialog?.isShowing == true) {
                // 当前已有答案完成的弹窗显示
                return@onSelectAnswer
            } else if (isLoadRewardAdvert()) {
                // 是否加载激励广告
                mAnswerCompleteDialog = DailyTestResultAdvertDialog(
                    context = context,
                    action = {
                        showRewardAdvert()
                    }
                )
            } else if (viewModel.mode != 6) {
                // 查看报告弹窗
                mAnswerCompleteDialog = BusinessCommonDialog(
                    context = context,
                    title = "温馨提示",
                    content = "亲，您已经答题完毕，快去查看您的专属报告吧！",
                    img = "",
                    btnTitle = getCheckResultTitle(),
                    btnIconRes = null,
                    btnIconWidth = null,
                    btnStartColor = mBtnNextQuestionStartColor.toArgb(),
                    btnEndColor = mBtnNextQuestionEndColor.toArgb(),
                    action = {
                        toCheckResult()
                    }
                )
            }
            // Reached with no new dialog when mode is 6 and no reward advert loads; then this
            // shows the previous dialog again, or throws if none was ever built.
            mAnswerCompleteDialog!!.show()
        }, {
            onNextQuestion()
        })
    }

    /**
     * 选择答案 CallBack By Index
     * @param idx Int
     */
    private fun onAnswerItemSelectByIdx(idx: Int) {
        val curQuestionIdx = viewModel.curQuestionIdx.value
        // The current index is read at click time, so the selection applies to the question on
        // screen now.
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
        // An index beyond the recorded answers counts as not selected, so a list shorter than the
        // question count is allowed. For example, with 3 recorded answers, index 3 returns false.
        val isSelect: Boolean = if (selectAnswerArr.size >= curQuestionIdx + 1) {
            // A negative stored value means unanswered, so it never matches any option index.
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
        // When the animation is on, the selection is deferred: the flags set below drive the
        // animation, and the answer is applied later through onAnswerItemSelectByIdx.
        if (isShowSelectAnswerAnimation()) {
            // 需要显示点击动效
            if (alpha > 0) {
                // 是否正在点击
                return
            }
            // Set the flag last in intent: the answer index and question index below are read
            // together with it, so all three must be assigned in the same click.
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
        // The click animation is only used in pack-release builds; other builds select the answer
        // at once.
        return NetworkConfig.IS_PACK_RELEASE
    }

    /**
     * 答题进度 View
     */
    @Composable
    private fun CurAnswerProgressView(curQuestionIdx: Int) {
        // 答题进度
        val questionCount = viewModel.getTotalQuestionCount()
        // Return early with no questions, which also keeps the progress bar from dividing by zero.
        if (questionCount == 0) {
            return
        }

        // 答题进度块
        val mode = viewModel.mode
        // Mode 5 sits higher and centres the progress row; every other mode uses 110dp and left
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
        // The progress is the fraction of questions reached, counting the current one. For
        // example, cur 3 of total 12 gives 0.25, so with width 180 the bar fills 45dp.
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

}

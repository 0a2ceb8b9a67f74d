/*
 * Handles the next button of a test question. It moves to the next question, or, on the last one,
 * opens a result page or starts the result check.
 */
package com.selberen.module_mine.ui.activity.test_question

import com.selberen.library_common.util.JumpUtil
import com.selberen.module_mine.ui.activity.zytz.test_result.ZytzTestResultActivity

internal class TestQuestionBtnNextAction(
    private val isLastQuestion: Boolean,
    private val mode: Int,
    private val activity: TestQuestionActivity,
) : Function0<Unit> {
    override fun invoke() {
        if (isLastQuestion) {
            // Mode 3 opens the constitution test result page directly
            if (mode == 3) {
                JumpUtil.toActivity(activity.context, ZytzTestResultActivity::class.java)
            } else {
                // The result check is passed as a callback, so it runs only if beforeCheckGold
                // invokes it.
                activity.viewModel.beforeCheckGold(activity.context, TestQuestionBtnCheckTestResult(activity))
            }
        } else {
            activity.viewModel.onNextQuestion()
        }
    }
}

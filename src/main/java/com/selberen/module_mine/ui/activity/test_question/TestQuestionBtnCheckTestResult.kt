/*
 * Packs the view model's test-result check into a callback that can run later.
 */
package com.selberen.module_mine.ui.activity.test_question

internal class TestQuestionBtnCheckTestResult(
    private val activity: TestQuestionActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.checkTestResult()
    }
}

/*
 * Callback that asks the activity to restart the test.
 */
package com.selberen.module_mine.ui.activity.test_question

internal class TestQuestionReTestAction(private val activity: TestQuestionActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onReTest()
    }
}

/*
 * A no-argument callback that forwards to the activity's onCheckResultClick.
 */
package com.selberen.module_tqa.ui.activity.test_question

class CheckResultAction(
    private val activity: TestQuestionActivity
) : () -> Unit {
    override fun invoke() {
        activity.onCheckResultClick()
    }
}

/*
 * Restarts the test from this result page by calling the activity's question-screen opener with an
 * empty string, then finishing the activity.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

internal class ReTestToQuestionAction(
    private val activity: Scl90TestResultActivity
) : Function0<Unit> {
    override fun invoke() {
        // Opens the question screen first, then closes this result page so back does not return
        // here.
        activity.toTestQuestionActivity("")
        activity.finish()
    }
}

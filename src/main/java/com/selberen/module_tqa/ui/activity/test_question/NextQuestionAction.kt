/*
 * A no-argument callback that simply runs the function it was given.
 */
package com.selberen.module_tqa.ui.activity.test_question

class NextQuestionAction(
    private val onNextQuestion: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onNextQuestion()
    }
}

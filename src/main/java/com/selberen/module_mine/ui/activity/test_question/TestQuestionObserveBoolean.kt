/*
 * Observer body for Boolean values that ignores every value it receives.
 */
package com.selberen.module_mine.ui.activity.test_question

internal object TestQuestionObserveBoolean : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {}
}

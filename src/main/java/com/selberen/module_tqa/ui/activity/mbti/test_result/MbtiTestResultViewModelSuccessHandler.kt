/*
 * Picks the result screen's next step from a Boolean outcome and a shared flag, driving the view
 * model's loading methods.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_result

import kotlin.jvm.internal.Ref

internal class MbtiTestResultViewModelSuccessHandler(
    private val hasChange2: Ref.BooleanRef,
    private val model: MbtiTestResultViewModel
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        // The flag's element is read when the handler is called, not when it is built. Either flag
        // being true reloads the result and the data. Otherwise the price type becomes 1,
        // retention is checked and loading ends.
        if (it || hasChange2.element) {
            model.getTestResult(MbtiTestResultViewModelEmptyCallback)
            model.getData2()
        } else {
            model.curSpendPriceType.value = 1
            model.getHasRetention()
            model.onLoadCompleted()
        }
    }
}

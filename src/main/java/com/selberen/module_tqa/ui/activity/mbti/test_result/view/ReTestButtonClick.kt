/*
 * Function object that asks the given MbtiResultView to start a re-test whenever it is invoked.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_result.view

class ReTestButtonClick(private val view: MbtiResultView): ()->Unit {

    override fun invoke() {
        view.startReTest()
    }

}

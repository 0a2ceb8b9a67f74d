/*
 * Forwards the header bar's go-back event to handleOnBack on the given activity.
 */
package com.selberen.module_tqa.ui.activity.test_question

import com.selberen.library_common.ui.view.HeaderBarView

class HeaderBarGoBackListener(
    private val activity: TestQuestionActivity
) : HeaderBarView.IOnHeaderBarGoBackListener {
    override fun onGoBack() {
        activity.handleOnBack()
    }
}

/*
 * Header-bar back listener that hands every go-back event to ScoringActivity.handleOnBack and does
 * nothing else itself.
 */
package com.selberen.module_home.ui.activity.scoring

import com.selberen.library_common.ui.view.HeaderBarView

class ComposeRootGoBackListener(
    private val activity: ScoringActivity,
) : HeaderBarView.IOnHeaderBarGoBackListener {

    override fun onGoBack() {
        activity.handleOnBack()
    }
}

/*
 * Forwards the header bar's go-back event to ZiWeiDouShuActivity.handleOnBack, which decides what
 * back does.
 */
package com.selberen.module_mine.ui.activity.zwds

import com.selberen.library_common.ui.view.HeaderBarView

class ComposeRootGoBackListener(private val activity: ZiWeiDouShuActivity) : HeaderBarView.IOnHeaderBarGoBackListener {
    override fun onGoBack() {
        activity.handleOnBack()
    }
}

/*
 * Forwards the header bar's go-back event to the activity's handleOnBack.
 */
package com.selberen.module_mine.ui.activity.xzpd

import com.selberen.library_common.ui.view.HeaderBarView

class ComposeGoBackListener(private val activity: XingZuoPeiDuiActivity) : HeaderBarView.IOnHeaderBarGoBackListener {
    override fun onGoBack() {
        activity.handleOnBack()
    }
}

/*
 * Attached by ScoringActivity to the name scoring list flow; every list it receives dismisses the
 * loading dialog, while the page draws the cards by collecting that same flow itself.
 */
package com.selberen.module_home.ui.activity.scoring

import com.selberen.module_home.bean.NameScoringBean
import kotlinx.coroutines.flow.FlowCollector

internal class NameResultHideLoadingCollector(
    private val activity: ScoringActivity,
) : FlowCollector<List<NameScoringBean.DataBean.ExpListBean>> {

    /**
     * Any emitted list, even an empty one, closes the loading dialog, and its contents are
     * ignored.
     */
    override suspend fun emit(value: List<NameScoringBean.DataBean.ExpListBean>) {
        activity.hideLoadingDialog()
    }
}

/*
 * Attached by ScoringActivity to the car plate result flow: each result it receives just dismisses
 * the loading dialog, while the page draws results through collectAsState.
 */
package com.selberen.module_home.ui.activity.scoring

import com.selberen.module_home.bean.XiongJiBean
import kotlinx.coroutines.flow.FlowCollector

internal class CarResultHideLoadingCollector(
    private val activity: ScoringActivity,
) : FlowCollector<XiongJiBean.DataBean> {

    /**
     * Any emitted result closes the loading dialog, and the value itself is ignored.
     */
    override suspend fun emit(value: XiongJiBean.DataBean) {
        activity.hideLoadingDialog()
    }
}

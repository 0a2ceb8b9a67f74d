/*
 * Hides the activity's loading dialog on every value it receives, null included, which ends the
 * wait XzpdSubmitAction starts.
 */
package com.selberen.module_mine.ui.activity.xzpd

import com.selberen.module_mine.bean.XzpdBean
import kotlinx.coroutines.flow.FlowCollector

class XzpdFlowCollector(private val activity: XingZuoPeiDuiActivity) : FlowCollector<XzpdBean.DataBean?> {
    override suspend fun emit(value: XzpdBean.DataBean?) {
        activity.hideLoadingDialog()
    }
}

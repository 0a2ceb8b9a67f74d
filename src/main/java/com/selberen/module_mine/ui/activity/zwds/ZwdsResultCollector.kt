/*
 * Collects chart results only to close the loading dialog shown on submit. The emitted value
 * itself is ignored.
 */
package com.selberen.module_mine.ui.activity.zwds

import com.selberen.module_mine.bean.ZwdsBean
import kotlinx.coroutines.flow.FlowCollector

class ZwdsResultCollector(
    private val activity: ZiWeiDouShuActivity
) : FlowCollector<ZwdsBean.DataBean.ResultBean> {
    override suspend fun emit(value: ZwdsBean.DataBean.ResultBean) {
        // 关闭加载中
        activity.hideLoadingDialog()
    }
}

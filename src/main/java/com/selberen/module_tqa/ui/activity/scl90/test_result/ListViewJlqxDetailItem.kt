/*
 * Renders one lazy-list row for the changjianwentiDtoList entry at jlqxIdx by passing that entry's
 * fields to the activity's CjwtDetailItemView. The activity owns the row layout, and this class
 * only chooses the data.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selberen.module_tqa.bean.Scl90ResultBean

class ListViewJlqxDetailItem(
    private val activity: Scl90TestResultActivity,
    private val jlqxIdx: Int,
    private val testResultBean: State<Scl90ResultBean.DataBean?>,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // testResultBean.value must be loaded, since each !! throws on null. The fourth argument
        // is a percentage: danxiangjunfen 2 over zongdefen 5, times 100, gives 40.
        activity.CjwtDetailItemView(
            "焦虑情绪",
            testResultBean.value!!.changjianwentiDtoList[jlqxIdx].danxiangjunfen,
            testResultBean.value!!.changjianwentiDtoList[jlqxIdx].value.zhuangtai,
            testResultBean.value!!.changjianwentiDtoList[jlqxIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[jlqxIdx].zongdefen * 100,
            testResultBean.value!!.changjianwentiDtoList[jlqxIdx].value.fenxi,
            testResultBean.value!!.changjianwentiDtoList[jlqxIdx].value.jianyi
        )
    }
}

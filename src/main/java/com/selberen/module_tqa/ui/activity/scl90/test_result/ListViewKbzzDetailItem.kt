/*
 * Renders one result row by passing the changjianwentiDtoList entry at a fixed index to the
 * activity's CjwtDetailItemView, and reads the State on each composition so the row redraws when
 * it changes.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.selberen.module_tqa.bean.Scl90ResultBean

/**
 * The State must hold a non-null value whose list contains kbzzIdx, or invoke throws.
 */
class ListViewKbzzDetailItem(val activity: Scl90TestResultActivity, val kbzzIdx: Int, val testResultBean: State<Scl90ResultBean.DataBean?>) {

    /**
     * The fourth argument is danxiangjunfen divided by zongdefen times 100, so with both equal to
     * 2 it passes 100.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // 恐怖症状
        activity.CjwtDetailItemView(
            "恐怖症状",
            testResultBean.value!!.changjianwentiDtoList[kbzzIdx].danxiangjunfen,
            testResultBean.value!!.changjianwentiDtoList[kbzzIdx].value.zhuangtai,
            testResultBean.value!!.changjianwentiDtoList[kbzzIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[kbzzIdx].zongdefen * 100,
            testResultBean.value!!.changjianwentiDtoList[kbzzIdx].value.fenxi,
            testResultBean.value!!.changjianwentiDtoList[kbzzIdx].value.jianyi
        )
    }
}

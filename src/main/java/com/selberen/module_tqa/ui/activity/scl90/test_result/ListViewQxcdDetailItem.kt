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
 * The State must hold a non-null value whose list contains qxcdIdx, or invoke throws.
 */
class ListViewQxcdDetailItem(val activity: Scl90TestResultActivity, val qxcdIdx: Int, val testResultBean: State<Scl90ResultBean.DataBean?>) {

    /**
     * The fourth argument is danxiangjunfen divided by zongdefen times 100, so with both equal to
     * 2 it passes 100.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // 情绪冲动
        activity.CjwtDetailItemView(
            "情绪冲动",
            testResultBean.value!!.changjianwentiDtoList[qxcdIdx].danxiangjunfen,
            testResultBean.value!!.changjianwentiDtoList[qxcdIdx].value.zhuangtai,
            testResultBean.value!!.changjianwentiDtoList[qxcdIdx].danxiangjunfen / testResultBean.value!!.changjianwentiDtoList[qxcdIdx].zongdefen * 100,
            testResultBean.value!!.changjianwentiDtoList[qxcdIdx].value.fenxi,
            testResultBean.value!!.changjianwentiDtoList[qxcdIdx].value.jianyi
        )
    }
}

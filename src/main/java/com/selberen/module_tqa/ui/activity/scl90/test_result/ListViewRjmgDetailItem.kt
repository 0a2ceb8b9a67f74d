/*
 * Builds one lazy list row from the changjianwentiDtoList entry at rjmgIdx. The entry's
 * danxiangjunfen, zhuangtai, derived percent, fenxi and jianyi are handed to the activity's
 * CjwtDetailItemView under a fixed title. Implementing @Composable (LazyItemScope) -> Unit lets
 * the instance itself serve as item content, and the scope is unused. with(activity) gives access
 * to the activity's member composable. The index is set once in the constructor, so every
 * composition of this instance renders the same entry.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selberen.module_tqa.bean.Scl90ResultBean

/**
 * Lazy list item for one entry of changjianwentiDtoList, chosen by rjmgIdx, which must be within
 * the list's bounds.
 */
class ListViewRjmgDetailItem constructor(
    private val activity: Scl90TestResultActivity,
    private val rjmgIdx: Int,
    private val testResultBeanDelegate: State<Scl90ResultBean.DataBean?>
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Reading the State value here makes this item recompose when the result changes. The !!
     * throws if it is still null, so compose this only after the result has loaded.
     */
    @Composable
    override fun invoke(item: LazyItemScope): Unit = with(activity){
        // 人际敏感
        val c5 = testResultBeanDelegate.value!!.changjianwentiDtoList[rjmgIdx].danxiangjunfen
        val level5 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[rjmgIdx].value.zhuangtai
        // The division runs before the multiplication by 100.
        val percent5 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[rjmgIdx].danxiangjunfen /
                testResultBeanDelegate.value!!.changjianwentiDtoList[rjmgIdx].zongdefen * 100
        // fenxi and jianyi come from the entry's nested value object, as zhuangtai does, and are
        // passed through unchanged.
        val description5 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[rjmgIdx].value.fenxi
        val response5 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[rjmgIdx].value.jianyi
        // Call order matches CjwtDetailItemView's parameters positionally, so the locals must stay
        // in this sequence.
        CjwtDetailItemView(
            "\u4eba\u9645\u654f\u611f",
            c5,
            level5,
            percent5,
            description5,
            response5
        )
    }

}

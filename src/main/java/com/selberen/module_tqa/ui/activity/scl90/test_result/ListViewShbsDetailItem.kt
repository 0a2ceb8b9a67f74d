/*
 * Renders the changjianwentiDtoList entry at shbsIdx as a lazy list row through the activity's
 * CjwtDetailItemView. It reads the raw score, the state text, a percent derived from the score and
 * zongdefen, and the analysis and advice strings. Because the class is a @Composable
 * (LazyItemScope) -> Unit, an instance can be passed straight to a lazy item, and it ignores the
 * scope. with(activity) is what lets the activity's member composable be called. shbsIdx never
 * changes after construction.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selberen.module_tqa.bean.Scl90ResultBean

/**
 * Lazy list item for one entry of changjianwentiDtoList, chosen by shbsIdx, which must be within
 * the list's bounds.
 */
class ListViewShbsDetailItem constructor(
    private val activity: Scl90TestResultActivity,
    private val shbsIdx: Int,
    private val testResultBeanDelegate: State<Scl90ResultBean.DataBean?>
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Reading the State value here makes this item recompose when the result changes. The !!
     * throws if it is still null, so compose this only after the result has loaded.
     */
    @Composable
    override fun invoke(item: LazyItemScope): Unit = with(activity){
        // 生活不适
        val c2 = testResultBeanDelegate.value!!.changjianwentiDtoList[shbsIdx].danxiangjunfen
        val level2 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[shbsIdx].value.zhuangtai
        // The division runs before the multiplication by 100.
        val percent2 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[shbsIdx].danxiangjunfen /
                testResultBeanDelegate.value!!.changjianwentiDtoList[shbsIdx].zongdefen * 100
        // The analysis and advice text both come from the entry's value object, alongside
        // zhuangtai.
        val description2 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[shbsIdx].value.fenxi
        val response2 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[shbsIdx].value.jianyi
        // The first argument is the escaped title string. The rest are the locals in parameter
        // order, which decides each slot's content.
        CjwtDetailItemView(
            "\u751f\u6d3b\u4e0d\u9002",
            c2,
            level2,
            percent2,
            description2,
            response2
        )
    }

}

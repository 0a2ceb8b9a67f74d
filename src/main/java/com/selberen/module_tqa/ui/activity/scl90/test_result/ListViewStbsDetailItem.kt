/*
 * Shows the changjianwentiDtoList entry at stbsIdx as one lazy list row. Five values are pulled
 * from the entry into locals and passed, with a fixed title, to the activity's CjwtDetailItemView:
 * score, state, percent from score and zongdefen, analysis and advice. The class doubles as a
 * @Composable (LazyItemScope) -> Unit, so it can be given directly as item content, and the scope
 * is not read. with(activity) brings the activity's member composable into reach.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selberen.module_tqa.bean.Scl90ResultBean

/**
 * Lazy list item for one entry of changjianwentiDtoList, chosen by stbsIdx, which must be within
 * the list's bounds.
 */
class ListViewStbsDetailItem constructor(
    private val activity: Scl90TestResultActivity,
    private val stbsIdx: Int,
    private val testResultBeanDelegate: State<Scl90ResultBean.DataBean?>
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Reading the State value here makes this item recompose when the result changes. The !!
     * throws if it is still null, so compose this only after the result has loaded.
     */
    @Composable
    override fun invoke(item: LazyItemScope): Unit = with(activity){
        // 身体不适
        val c3 = testResultBeanDelegate.value!!.changjianwentiDtoList[stbsIdx].danxiangjunfen
        val level3 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[stbsIdx].value.zhuangtai
        // The division runs before the multiplication by 100.
        val percent3 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[stbsIdx].danxiangjunfen /
                testResultBeanDelegate.value!!.changjianwentiDtoList[stbsIdx].zongdefen * 100
        // fenxi and jianyi are shown as given. Nothing here trims or checks them.
        val description3 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[stbsIdx].value.fenxi
        val response3 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[stbsIdx].value.jianyi
        // Positional call: title, score, level, percent, description, response. Swapping locals
        // would swap what the row displays.
        CjwtDetailItemView(
            "\u8eab\u4f53\u4e0d\u9002",
            c3,
            level3,
            percent3,
            description3,
            response3
        )
    }

}

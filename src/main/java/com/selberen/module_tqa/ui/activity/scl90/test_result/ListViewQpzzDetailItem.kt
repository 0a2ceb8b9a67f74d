/*
 * Composes one changjianwentiDtoList entry as a lazy list row. It copies the entry's score, state,
 * percent, analysis and advice into locals and passes them to the activity's CjwtDetailItemView.
 * The class is itself a @Composable (LazyItemScope) -> Unit, so an instance can go straight in as
 * item content, and the scope argument is never read. with(activity) makes the activity the
 * receiver, which is how its member CjwtDetailItemView is reached. qpzzIdx is fixed at
 * construction, so one instance always shows the same entry.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selberen.module_tqa.bean.Scl90ResultBean

/**
 * Lazy list item for one entry of changjianwentiDtoList, chosen by qpzzIdx, which must be within
 * the list's bounds.
 */
class ListViewQpzzDetailItem constructor(
    private val activity: Scl90TestResultActivity,
    private val qpzzIdx: Int,
    private val testResultBeanDelegate: State<Scl90ResultBean.DataBean?>
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Reading the State value here makes this item recompose when the result changes. The !!
     * throws if it is still null, so compose this only after the result has loaded.
     */
    @Composable
    override fun invoke(item: LazyItemScope): Unit = with(activity){
        // 强迫症状
        val c4 = testResultBeanDelegate.value!!.changjianwentiDtoList[qpzzIdx].danxiangjunfen
        val level4 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[qpzzIdx].value.zhuangtai
        // The division runs before the multiplication by 100.
        val percent4 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[qpzzIdx].danxiangjunfen /
                testResultBeanDelegate.value!!.changjianwentiDtoList[qpzzIdx].zongdefen * 100
        val description4 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[qpzzIdx].value.fenxi
        val response4 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[qpzzIdx].value.jianyi
        // Arguments are positional: title, score, level, percent, description, response.
        // Reordering them changes which slot shows which value.
        CjwtDetailItemView(
            "\u5f3a\u8feb\u75c7\u72b6",
            c4,
            level4,
            percent4,
            description4,
            response4
        )
    }

}

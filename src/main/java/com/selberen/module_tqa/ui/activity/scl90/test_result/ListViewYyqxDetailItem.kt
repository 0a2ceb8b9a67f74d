/*
 * Lays out the changjianwentiDtoList entry at yyqxIdx as a lazy list row by passing its fields to
 * the activity's CjwtDetailItemView. The score, state label, percent derived from the score and
 * zongdefen, analysis and advice are each read from the same entry. As a @Composable
 * (LazyItemScope) -> Unit, the instance is usable directly as item content, and its scope
 * parameter goes unused. with(activity) supplies the receiver that the activity's member
 * composable requires.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selberen.module_tqa.bean.Scl90ResultBean

/**
 * Lazy list item for one entry of changjianwentiDtoList, chosen by yyqxIdx, which must be within
 * the list's bounds.
 */
class ListViewYyqxDetailItem constructor(
    private val activity: Scl90TestResultActivity,
    private val yyqxIdx: Int,
    private val testResultBeanDelegate: State<Scl90ResultBean.DataBean?>
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Reading the State value here makes this item recompose when the result changes. The !!
     * throws if it is still null, so compose this only after the result has loaded.
     */
    @Composable
    override fun invoke(item: LazyItemScope): Unit = with(activity){
        // 抑郁情绪
        val c6 = testResultBeanDelegate.value!!.changjianwentiDtoList[yyqxIdx].danxiangjunfen
        val level6 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[yyqxIdx].value.zhuangtai
        // The division runs before the multiplication by 100.
        val percent6 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[yyqxIdx].danxiangjunfen /
                testResultBeanDelegate.value!!.changjianwentiDtoList[yyqxIdx].zongdefen * 100
        // Analysis and advice are taken from the entry's value object and handed on unchanged.
        val description6 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[yyqxIdx].value.fenxi
        val response6 =
            testResultBeanDelegate.value!!.changjianwentiDtoList[yyqxIdx].value.jianyi
        // Parameters are matched by position, so this order of locals fixes what each part of the
        // row shows.
        CjwtDetailItemView(
            "\u6291\u90c1\u60c5\u7eea",
            c6,
            level6,
            percent6,
            description6,
            response6
        )
    }

}

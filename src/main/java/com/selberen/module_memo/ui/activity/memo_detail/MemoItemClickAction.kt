/*
 * Handles a click on a memo row. Only in manage mode does it flip that memo's selection in the
 * view model, locating the memo's index by its id.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import com.selberen.module_memo.bean.memo.MemoEditBean

class MemoItemClickAction(
    private val isManage : Boolean,
    private val activity: MemoDetailActivity,
    private val item : MemoEditBean
) : () -> Unit {
    override fun invoke() {
        if (isManage) {
            activity.viewModel.apply {
                getIndexById(item.memo!!.id).let {
                    activity.viewModel.reverseSelectItem(it)
                }
            }
        }
    }
}

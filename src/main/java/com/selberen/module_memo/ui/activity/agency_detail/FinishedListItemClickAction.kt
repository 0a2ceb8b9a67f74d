/*
 * Handles a tap on a finished agency item: only in manage mode does it toggle that item's
 * selection, found by index from its agency id.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import com.selberen.module_memo.bean.agency.AgencyEditBean

internal class FinishedListItemClickAction(
    private val isManage: Boolean,
    private val activity: AgencyDetailActivity,
    private val item: AgencyEditBean,
) : () -> Unit {
    override fun invoke() {
        if (isManage) {
            activity.viewModel.reverseSelectItem(activity.viewModel.getIndexById(item.agency!!.id))
        }
    }
}

/*
 * Handles the finish control on an in-progress agency: in manage mode it toggles that item's
 * selection instead, otherwise the activity marks the agency finished.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import com.selberen.module_memo.bean.agency.AgencyEditBean

internal class HandlingListItemFinishAction(
    private val isManage: Boolean,
    private val activity: AgencyDetailActivity,
    private val item: AgencyEditBean,
) : () -> Unit {
    override fun invoke() {
        if (isManage) {
            activity.viewModel.reverseSelectItem(activity.viewModel.getIndexById(item.agency!!.id))
        } else {
            activity.finishAgency(item.agency)
        }
    }
}

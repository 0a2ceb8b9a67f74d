/*
 * Handles a tap on an in-progress agency: in manage mode it toggles that item's selection, looked
 * up by index from the agency id, and otherwise it opens the edit dialog.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import com.selberen.module_memo.bean.agency.AgencyEditBean
import com.selberen.module_memo.ui.dialog.AgencyEditDialog

internal class HandlingListItemClickAction(
    private val isManage: Boolean,
    private val activity: AgencyDetailActivity,
    private val item: AgencyEditBean,
) : () -> Unit {
    override fun invoke() {
        if (isManage) {
            activity.viewModel.reverseSelectItem(activity.viewModel.getIndexById(item.agency!!.id))
        } else {
            // Open the edit dialog prefilled with the current agency
            AgencyEditDialog(
                AgencyDialogAddCallback(activity),
                AgencyDialogUpdateCallback(activity),
                AgencyDialogRefreshCallback(activity),
                item.agency.title,
                item.agency.remindType,
                item.agency.remindTime,
                item.agency.priority,
                item.agency.id,
                item.agency.userId,
                item.agency.agencyId,
                item.agency.version,
            ).show(activity.supportFragmentManager)
        }
    }
}

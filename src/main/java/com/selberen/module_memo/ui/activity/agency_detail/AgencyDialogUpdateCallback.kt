/*
 * Passes an edited agency from the dialog to the activity's view model so that entry is updated.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import com.selberen.library_database.bean.AgencyDBBean

internal class AgencyDialogUpdateCallback(
    private val activity: AgencyDetailActivity,
) : (AgencyDBBean) -> Unit {
    override fun invoke(agency: AgencyDBBean) {
        activity.viewModel.updateAgency(agency)
    }
}

/*
 * Forwards an agency returned by the edit dialog to the activity's view model, which adds it as a
 * new entry.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import com.selberen.library_database.bean.AgencyDBBean

internal class AgencyDialogAddCallback(
    private val activity: AgencyDetailActivity,
) : (AgencyDBBean) -> Unit {
    override fun invoke(agency: AgencyDBBean) {
        activity.viewModel.addAgency(agency)
    }
}

/*
 * Asks the activity's view model to reload the agency list when invoked.
 */
package com.selberen.module_memo.ui.activity.agency_detail

internal class AgencyDialogRefreshCallback(
    private val activity: AgencyDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.getAgencyList()
    }
}

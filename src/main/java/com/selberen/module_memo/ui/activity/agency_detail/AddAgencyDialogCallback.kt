/*
 * Serves as a callback that accepts one AgencyDBBean and returns Unit.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import com.selberen.library_database.bean.AgencyDBBean

internal object AddAgencyDialogCallback : (AgencyDBBean) -> Unit {
    override fun invoke(item: AgencyDBBean) {
    }

}

/*
 * A singleton function object that takes an AgencyDBBean; invoking it has no effect.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

object ShowAgencyEditDialogCallback : (AgencyDBBean) -> Unit {
    override fun invoke(it: AgencyDBBean) {

    }
}

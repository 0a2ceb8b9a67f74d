/*
 * Passes a list of agency rows to AgencyDaoManager.addList, wrapped as a reusable function value.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_database.bean.AgencyDBBean

internal val AddAgencyListAction: (List<AgencyDBBean>) -> Unit = { list -> AgencyDaoManager.addList(list) }

/*
 * Writes agency rows through AgencyDaoManager.updateList; AddAgencyIdsApplier passes it to
 * setAddDBListId.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_database.bean.AgencyDBBean

internal val SyncUpdateAgencyListAction: (List<AgencyDBBean>) -> Unit = { list -> AgencyDaoManager.updateList(list) }

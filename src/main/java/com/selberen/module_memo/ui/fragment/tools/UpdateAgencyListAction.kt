/*
 * Has the same body as SyncUpdateAgencyListAction, passing the list to
 * AgencyDaoManager.updateList.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_database.bean.AgencyDBBean

internal val UpdateAgencyListAction: (List<AgencyDBBean>) -> Unit = { list -> AgencyDaoManager.updateList(list) }

/*
 * Hands a list of ids to AgencyDaoManager.delList as a function value.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.database.AgencyDaoManager

internal val DeleteAgencyIdsAction: (List<Int>) -> Unit = { ids -> AgencyDaoManager.delList(ids) }

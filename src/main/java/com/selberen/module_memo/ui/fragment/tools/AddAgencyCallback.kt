/*
 * On a successful add response, stores the first returned id as the row's agencyId and saves that
 * one row.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_business.proxy.database.AgencyDaoManager
import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.module_memo.bean.agency.AgencyAddBean

internal class AddAgencyCallback(private val item: AgencyDBBean) : IApiResult<AgencyAddBean> {
    override fun onSuccess(bean: AgencyAddBean) {
        // An empty data list leaves the row unchanged and unsaved.
        if (bean.data.isEmpty()) return
        item.agencyId = bean.data[0]
        AgencyDaoManager.updateList(listOf(item))
    }
}

/*
 * Combines an array of request results into one BaseBean: each add-request result passes its
 * returned ids to CalendarRemindToolsController.setAddDBListId, along with the rows in
 * addServerList, SetAgencyIdAction and SyncUpdateAgencyListAction.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.bean.agency.AgencyAddBean
import com.selberen.module_memo.controller.CalendarRemindToolsController
import io.reactivex.functions.Function

internal class AddAgencyIdsApplier(private val addServerList: List<AgencyDBBean>) : Function<Array<out Any>, BaseBean> {
    override fun apply(t: Array<out Any>): BaseBean {
        for (i in t) {
            // Results that are not AgencyAddBean (the add request's answer) are skipped without
            // touching any rows.
            if (i !is AgencyAddBean) continue
            // A new mutable copy of addServerList is made for each matching result, so this call
            // never changes the constructor's list.
            CalendarRemindToolsController.setAddDBListId(addServerList.toMutableList(), i.data, SetAgencyIdAction, SyncUpdateAgencyListAction)
        }
        // The empty BaseBean carries no data.
        return BaseBean()
    }
}

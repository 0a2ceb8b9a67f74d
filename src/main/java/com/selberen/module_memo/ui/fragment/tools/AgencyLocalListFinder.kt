package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

/**
 * 在本地待办列表中查找待办
 */
internal object AgencyLocalListFinder: Function2<Int, List<AgencyDBBean>, Int> {
    override fun invoke(serverLastUserId: Int, localList: List<AgencyDBBean>): Int {
        // Returns -1 when no local entry matches the given last user id.
        return CalendarRemindToolsController.findAgencyInLocalList(serverLastUserId, localList)
    }
}

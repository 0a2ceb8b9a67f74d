/*
 * Wraps CalendarRemindToolsController.findAgencyInServerList as a function that searches a server
 * list for an agency id.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.module_memo.bean.agency.AgencyNetBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

internal val AgencyServerIndexFinder = { agencyId: Int, serverList: List<AgencyNetBean> -> CalendarRemindToolsController.findAgencyInServerList(agencyId, serverList) }

/*
 * Wraps the conversion of a server agency record into a database agency record as a Function1
 * object, so it can be passed wherever a plain function is expected.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean
import com.selberen.module_memo.bean.agency.AgencyNetBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

/**
 * 网络待办转数据库待办
 */
internal object AgencyNetToDbConverter : Function1<AgencyNetBean, AgencyDBBean> {
    override fun invoke(agencyNetBean: AgencyNetBean): AgencyDBBean {
        return CalendarRemindToolsController.agencyNet2AgencyDB(agencyNetBean)
    }
}

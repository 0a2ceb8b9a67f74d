/*
 * Wraps the controller's search for an Int id in a local birthday list as a function value, so
 * callers can pass the search step itself.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

/**
 * 描述：同步生日，在本地列表中查找数据
 */
internal object BirthdayLocalIdFinder : (Int, List<BirthdayDBBean>) -> Int {
    /**
     * Returns -1 when no local birthday matches the id.
     */
    override fun invoke(id: Int, list: List<BirthdayDBBean>): Int {
        return CalendarRemindToolsController.findBirthdayInLocalList(id, list)
    }
}

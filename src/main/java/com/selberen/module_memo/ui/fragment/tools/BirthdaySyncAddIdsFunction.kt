package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

/**
 * Supplies the step that writes server-assigned ids into a local birthday, as a reusable function
 * object for the sync helpers.
 */
internal object BirthdaySyncAddIdsFunction : (BirthdayDBBean, List<Int>) -> BirthdayDBBean {
    override fun invoke(localBirthday: BirthdayDBBean, serverIds: List<Int>): BirthdayDBBean {
        return CalendarRemindToolsController.setAddDBListIdItem(localBirthday, serverIds)
    }
}

/*
 * Converts a server birthday into its database form by delegating to the controller, packaged as a
 * function value that can be handed to helpers.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean
import com.selberen.module_memo.bean.birthday.BirthdayNetBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

internal object BirthdayNetToDbMapper : (BirthdayNetBean) -> BirthdayDBBean {
    override fun invoke(item: BirthdayNetBean): BirthdayDBBean {
        return CalendarRemindToolsController.birthdayNet2BirthdayDB(item)
    }
}

package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.BirthdayDBBean

/**
 * Supplies the step that writes a server-assigned id into a local birthday, as a reusable function
 * object for the sync helpers.
 */
internal object BirthdaySyncAddIdsFunction : (BirthdayDBBean, Int) -> BirthdayDBBean {
    override fun invoke(localBirthday: BirthdayDBBean, serverId: Int): BirthdayDBBean {
        return BirthdayIdAssigner(localBirthday, serverId)
    }
}

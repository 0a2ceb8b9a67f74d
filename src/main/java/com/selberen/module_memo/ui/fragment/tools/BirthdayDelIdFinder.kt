/*
 * Looks up a birthday id in the delete list, using the given last user id and the currently
 * signed-in user.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.module_memo.controller.CalendarRemindToolsController

/**
 * 在当前用户的删除列表中查找生日ID
 */
internal object BirthdayDelIdFinder: Function1<Int, Int> {
    override fun invoke(serverLastUserId: Int): Int {
        // Read on every call, so the result follows whichever user is signed in at that moment.
        val currentUserId = UserInfoManager.getUserId()
        return CalendarRemindToolsController
            .findBirthdayIdInDelList(serverLastUserId, currentUserId)
    }
}

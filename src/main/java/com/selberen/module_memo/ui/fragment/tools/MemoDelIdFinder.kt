/*
 * Asks the controller whether a memo id is in the current user's deletion list. The user id is
 * read from UserInfoManager on every call.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.module_memo.controller.CalendarRemindToolsController

/**
 * 描述：同步备忘，查找数据在本地是否被删除
 */
internal object MemoDelIdFinder : (Int) -> Int {
    override fun invoke(id: Int): Int {
        return CalendarRemindToolsController.findMemoIdInDelList(id, UserInfoManager.getUserId())
    }
}

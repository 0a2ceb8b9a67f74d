/*
 * Calls CalendarRemindToolsController.findMemoIdInDelList with the given id and the current
 * UserInfoManager.userId, read anew on each call.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.module_memo.controller.CalendarRemindToolsController

internal val MemoIdInDelListFinder: (Int) -> Int = { id: Int -> CalendarRemindToolsController.findMemoIdInDelList(id, UserInfoManager.userId) }

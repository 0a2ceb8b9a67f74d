package com.selberen.module_memo.ui.fragment.tools

import com.selberen.module_memo.bean.birthday.BirthdayNetBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

/**
 * 在服务器列表中查找生日
 */
internal object BirthdayServerListFinder: Function2<Int, List<BirthdayNetBean>, Int> {
    override fun invoke(serverLastUserId: Int, serverList: List<BirthdayNetBean>): Int {
        // Returns -1 when no server entry matches the last user id.
        return CalendarRemindToolsController
            .findBirthdayInServerList(serverLastUserId, serverList)
    }
}

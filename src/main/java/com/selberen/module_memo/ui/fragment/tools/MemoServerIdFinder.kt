package com.selberen.module_memo.ui.fragment.tools

import com.selberen.module_memo.bean.memo.MemoNetBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

/**
 * 描述：同步备忘，在服务端列表中查找数据
 */
internal object MemoServerIdFinder : (Int, List<MemoNetBean>) -> Int {
    /**
     * Looks up a memo id in the server list; -1 means it was not found there.
     */
    override fun invoke(id: Int, list: List<MemoNetBean>): Int {
        return CalendarRemindToolsController.findMemoInServerList(id, list)
    }
}

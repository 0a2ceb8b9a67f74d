/*
 * Converts a server memo into a local database memo by delegating all work to the controller's
 * memoNet2MemoDB, and holds no state.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean
import com.selberen.module_memo.bean.memo.MemoNetBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

internal object SyncMemosNetToDb : (MemoNetBean) -> MemoDBBean {
    override fun invoke(item: MemoNetBean): MemoDBBean = CalendarRemindToolsController.memoNet2MemoDB(item)
}

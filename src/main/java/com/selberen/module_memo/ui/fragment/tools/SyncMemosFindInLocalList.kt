package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

/**
 * Returns -1 when no local memo matches the id.
 */
internal object SyncMemosFindInLocalList : (Int, List<MemoDBBean>) -> Int {
    override fun invoke(id: Int, list: List<MemoDBBean>): Int = CalendarRemindToolsController.findMemoInLocalList(id, list)
}

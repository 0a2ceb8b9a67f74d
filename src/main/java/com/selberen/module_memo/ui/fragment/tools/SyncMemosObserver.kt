package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean
import com.selberen.library_network.bean.BaseBean
import com.selberen.module_memo.bean.memo.MemoAddBean
import com.selberen.module_memo.controller.CalendarRemindToolsController

import io.reactivex.functions.Function

// Writes the ids returned by the server for newly added memos back to the local records.
class SyncMemosObserver(private val addServerList: List<MemoDBBean>) : Function<Array<*>, BaseBean> {
    /**
     * Elements that are not MemoAddBean are skipped; the list is copied per element, leaving
     * addServerList untouched.
     */
    override fun apply(t: Array<*>): BaseBean {
        t.forEach { item ->
            if (item is MemoAddBean) {
                CalendarRemindToolsController.setAddDBListId(addServerList.toMutableList(), item.data,
                    SyncMemosSetMemoId, SyncMemosUpdateList)
            }
        }
        // Returns an empty BaseBean, so downstream never sees the server responses.
        return BaseBean()
    }
}

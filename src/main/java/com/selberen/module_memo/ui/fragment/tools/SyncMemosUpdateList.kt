/*
 * Persists a memo list through MemoDaoManager.updateList, returns Unit and keeps no state of its
 * own.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.database.MemoDaoManager
import com.selberen.library_database.bean.MemoDBBean

internal object SyncMemosUpdateList : (List<MemoDBBean>) -> Unit {
    override fun invoke(list: List<MemoDBBean>) {
        MemoDaoManager.updateList(list)
    }
}

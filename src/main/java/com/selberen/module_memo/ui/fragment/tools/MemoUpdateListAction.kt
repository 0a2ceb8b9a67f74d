/*
 * Updates a list of memos in the local database through the DAO manager, packaged as a function
 * value that can be passed around.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.database.MemoDaoManager
import com.selberen.library_database.bean.MemoDBBean

internal object MemoUpdateListAction : (List<MemoDBBean>) -> Unit {
    override fun invoke(list: List<MemoDBBean>) {
        MemoDaoManager.updateList(list)
    }
}

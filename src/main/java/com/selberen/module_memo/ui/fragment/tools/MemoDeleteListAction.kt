/*
 * Deletes memos by Int id through the DAO manager, packaged as a function value for helpers.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.database.MemoDaoManager

internal object MemoDeleteListAction : (List<Int>) -> Unit {
    override fun invoke(ids: List<Int>) {
        MemoDaoManager.delList(ids)
    }
}

/*
 * Memo predicate whose invoke returns true for every memo given.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean

internal object SyncMemosAcceptAll : (MemoDBBean) -> Boolean {
    override fun invoke(item: MemoDBBean): Boolean = true
}

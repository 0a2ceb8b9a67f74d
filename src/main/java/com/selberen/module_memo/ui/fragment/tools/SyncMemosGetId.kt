/*
 * Function object that maps a local memo record to its Long id.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean

internal object SyncMemosGetId : (MemoDBBean) -> Long {
    override fun invoke(item: MemoDBBean): Long = item.id
}

/*
 * Reads a memo's String title, packaged as a function value for helpers.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.MemoDBBean

internal object MemoTitleSelector : (MemoDBBean) -> String {
    override fun invoke(item: MemoDBBean): String {
        return item.title
    }
}

/*
 * Adds a list of memos to the local database through the DAO manager, packaged as a function value
 * that can be passed around.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.proxy.database.MemoDaoManager
import com.selberen.library_database.bean.MemoDBBean

/**
 * 描述：同步备忘，批量添加到本地数据库
 */
internal object MemoAddListAction : (List<MemoDBBean>) -> Unit {
    override fun invoke(list: List<MemoDBBean>) {
        MemoDaoManager.addList(list)
    }
}

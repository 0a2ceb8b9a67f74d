package com.selberen.module_memo.ui.fragment.tools

import com.selberen.module_memo.bean.memo.MemoNetBean

/**
 * Server version, compared against the local one.
 */
internal object SyncMemosGetNetVersion : (MemoNetBean) -> Int {
    override fun invoke(item: MemoNetBean): Int = item.version
}

package com.selberen.module_memo.ui.fragment.tools

import com.selberen.module_memo.bean.memo.MemoNetBean

/**
 * Server version; null when the response carries no version.
 */
internal object SyncMemosGetNetVersion : (MemoNetBean) -> Int? {
    override fun invoke(item: MemoNetBean): Int? = item.version
}

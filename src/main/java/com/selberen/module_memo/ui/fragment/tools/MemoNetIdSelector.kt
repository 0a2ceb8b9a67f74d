package com.selberen.module_memo.ui.fragment.tools

import com.selberen.module_memo.bean.memo.MemoNetBean

/**
 * Reads the id of a server memo.
 */
internal object MemoNetIdSelector : (MemoNetBean) -> Int {
    override fun invoke(item: MemoNetBean): Int {
        return item.id
    }
}

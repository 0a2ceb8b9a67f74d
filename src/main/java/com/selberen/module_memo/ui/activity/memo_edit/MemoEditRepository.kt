/*
 * Repository for the memo edit screen, adding nothing to BaseToolsRepository.
 */
package com.selberen.module_memo.ui.activity.memo_edit

import com.selberen.module_memo.repository.BaseToolsRepository

class MemoEditRepository : BaseToolsRepository() {

}

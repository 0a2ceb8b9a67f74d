/*
 * Repository for the memo detail screen, adding nothing to BaseToolsRepository.
 */
package com.selberen.module_memo.ui.activity.memo_detail

import com.selberen.module_memo.repository.BaseToolsRepository

class MemoDetailRepository : BaseToolsRepository() {

}

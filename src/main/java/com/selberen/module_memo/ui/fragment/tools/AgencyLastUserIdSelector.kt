package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

/**
 * 获取待办的上一个用户ID
 */
internal object AgencyLastUserIdSelector: Function1<AgencyDBBean, Int> {
    /**
     * The user id last recorded on the record.
     */
    override fun invoke(agencyDBBean: AgencyDBBean): Int {
        return agencyDBBean.lastUserId
    }
}

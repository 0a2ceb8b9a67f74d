package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

/**
 * 获取待办ID
 */
internal object AgencyIdSelector : Function1<AgencyDBBean, Long> {
    /**
     * Returns the stored id unchanged, so callers can pass this object wherever an id selector
     * function is expected.
     */
    override fun invoke(agencyDBBean: AgencyDBBean): Long {
        return agencyDBBean.id
    }
}

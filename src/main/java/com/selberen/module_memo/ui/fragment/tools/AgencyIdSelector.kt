/*
 * Two key readers for an agency row: the lambda returns its agencyId, and AgencyDBIdSelector
 * returns its Long id.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

internal val AgencyIdSelector = { item: AgencyDBBean -> item.agencyId }

/**
 * 获取待办ID
 */
internal object AgencyDBIdSelector : Function1<AgencyDBBean, Long> {
    override fun invoke(agencyDBBean: AgencyDBBean): Long {
        return agencyDBBean.id
    }
}

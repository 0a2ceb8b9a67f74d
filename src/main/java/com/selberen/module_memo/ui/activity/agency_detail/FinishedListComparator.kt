/*
 * Returns true when next has a strictly later updateTime than cur; equal times return false.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import com.selberen.module_memo.bean.agency.AgencyEditBean

internal object FinishedListComparator : (AgencyEditBean, AgencyEditBean) -> Boolean {
    override fun invoke(cur: AgencyEditBean, next: AgencyEditBean): Boolean {
        return next.agency.updateTime > cur.agency.updateTime
    }
}

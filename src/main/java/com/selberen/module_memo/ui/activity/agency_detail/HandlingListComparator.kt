/*
 * Returns true when next has higher priority, or equal priority and an earlier updateTime. For
 * example, priorities 2 and 3 give true, and equal priorities with equal times give false.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import com.selberen.module_memo.bean.agency.AgencyEditBean

internal object HandlingListComparator : (AgencyEditBean, AgencyEditBean) -> Boolean {
    override fun invoke(cur: AgencyEditBean, next: AgencyEditBean): Boolean {
        return if (next.agency.priority > cur.agency.priority) true
        else {
            if (next.agency.priority == cur.agency.priority)
                next.agency.updateTime < cur.agency.updateTime
            else false
        }
    }

}

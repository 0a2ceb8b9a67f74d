/*
 * True if next has the higher priority, or the same priority and the earlier updateTime;
 * updateTime is read only on ties.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

internal val SortAgenciesComparator = { cur: AgencyDBBean, next: AgencyDBBean ->
    next.priority > cur.priority || (next.priority == cur.priority && next.updateTime!! < cur.updateTime!!)
}

/*
 * Writes id into the row's agencyId and returns the same row, changed in place.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

internal val SetAgencyIdAction = { item: AgencyDBBean, id: Int ->
    item.agencyId = id
    item
}

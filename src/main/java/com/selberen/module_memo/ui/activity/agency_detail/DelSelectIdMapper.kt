/*
 * Maps an AgencyEditBean to its agency's id, converted to Int with toInt.
 */
package com.selberen.module_memo.ui.activity.agency_detail

import com.selberen.module_memo.bean.agency.AgencyEditBean

internal object DelSelectIdMapper : (AgencyEditBean) -> Int {
    override fun invoke(item: AgencyEditBean): Int = item.agency.id.toInt()
}

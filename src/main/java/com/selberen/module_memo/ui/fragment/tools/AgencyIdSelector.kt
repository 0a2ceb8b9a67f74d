package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

/**
 * Local rows are keyed by their server-assigned agency id.
 */
internal val AgencyIdSelector = { item: AgencyDBBean -> item.agencyId }

/*
 * Maps any agency row to 0 and ignores all of its fields.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

internal val ZeroAgencyIdSelector = { _: AgencyDBBean -> 0 }

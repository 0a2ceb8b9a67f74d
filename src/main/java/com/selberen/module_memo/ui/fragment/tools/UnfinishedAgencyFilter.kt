/*
 * Keeps only the agency rows whose isFinished flag equals 0.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

internal val UnfinishedAgencyFilter = { item: AgencyDBBean -> item.isFinished == 0 }

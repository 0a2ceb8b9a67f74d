/*
 * Reads an agency row's remindTime and throws NullPointerException if it is null.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

internal val AgencyRemindTimeSelector = { item: AgencyDBBean -> item.remindTime!! }

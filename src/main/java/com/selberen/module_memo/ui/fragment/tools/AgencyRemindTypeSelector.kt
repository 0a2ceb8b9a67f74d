/*
 * Reads an agency row's remindType, wrapped as a function value.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

internal val AgencyRemindTypeSelector = { item: AgencyDBBean -> item.remindType }

/*
 * Reads an agency row's title, wrapped as a selector function.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

internal val AgencyTitleSelector = { item: AgencyDBBean -> item.title }

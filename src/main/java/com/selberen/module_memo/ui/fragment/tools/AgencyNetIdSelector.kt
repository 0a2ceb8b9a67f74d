/*
 * Reads the id of a server-side AgencyNetBean, as a function value.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.module_memo.bean.agency.AgencyNetBean

internal val AgencyNetIdSelector = { item: AgencyNetBean -> item.id }

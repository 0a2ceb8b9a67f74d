/*
 * Zero-argument callback that holds one agency item and passes it to the fragment's finishAgency
 * when invoked.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_database.bean.AgencyDBBean

internal class FinishAgencyAction(private val fragment: ToolsFragment, private val item: AgencyDBBean) : () -> Unit {
    override operator fun invoke() {
        fragment.finishAgency(item)
    }
}

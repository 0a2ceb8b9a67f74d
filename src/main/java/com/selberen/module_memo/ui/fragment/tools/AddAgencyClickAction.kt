/*
 * Zero-argument callback that reports a click event, then opens the agency edit dialog on the
 * given fragment.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_business.helper.UMengHelper

internal class AddAgencyClickAction(private val fragment: ToolsFragment) : () -> Unit {
    override operator fun invoke() {
        // requireContext throws if the fragment is detached, so the dialog never opens then.
        UMengHelper.onUMEvent(fragment.requireContext(), "click_add_agency")
        fragment.showAgencyEditDialog()
    }
}

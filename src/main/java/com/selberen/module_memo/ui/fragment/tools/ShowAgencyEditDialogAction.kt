/*
 * Zero-argument callback that only opens the fragment's agency edit dialog, without reporting any
 * event.
 */
package com.selberen.module_memo.ui.fragment.tools

internal class ShowAgencyEditDialogAction(private val fragment: ToolsFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.showAgencyEditDialog()
    }
}

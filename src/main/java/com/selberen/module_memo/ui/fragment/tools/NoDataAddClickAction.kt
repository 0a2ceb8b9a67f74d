/*
 * Wraps an add-click lambda so that each invocation passes straight to it.
 */
package com.selberen.module_memo.ui.fragment.tools

class NoDataAddClickAction(private val onAddClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onAddClick()
    }
}

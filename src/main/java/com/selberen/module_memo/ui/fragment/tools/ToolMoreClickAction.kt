/*
 * A function object that passes each invocation on to the wrapped more-click lambda.
 */
package com.selberen.module_memo.ui.fragment.tools

class ToolMoreClickAction(private val onMoreClick: () -> Unit) : () -> Unit {
    override fun invoke() = onMoreClick()
}

/*
 * A function object that passes each invocation on to the wrapped tab click lambda.
 */
package com.selberen.module_memo.ui.fragment.tools

class TestTabClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}

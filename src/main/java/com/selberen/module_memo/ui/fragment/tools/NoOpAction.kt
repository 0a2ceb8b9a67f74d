/*
 * A zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.selberen.module_memo.ui.fragment.tools

private object NoOpAction : () -> Unit {
    override operator fun invoke() = Unit
}

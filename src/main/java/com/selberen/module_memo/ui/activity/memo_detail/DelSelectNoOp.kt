/*
 * Provides an empty no-argument callback whose invocation does nothing.
 */
package com.selberen.module_memo.ui.activity.memo_detail

object DelSelectNoOp : () -> Unit {
    override fun invoke() {
    }
}

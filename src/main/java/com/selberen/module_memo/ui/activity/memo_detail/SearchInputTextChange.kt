/*
 * Wraps a string callback and passes each text change to it unchanged.
 */
package com.selberen.module_memo.ui.activity.memo_detail

class SearchInputTextChange(private val block : (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        block(value)
    }
}

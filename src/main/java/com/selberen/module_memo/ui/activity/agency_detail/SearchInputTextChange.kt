package com.selberen.module_memo.ui.activity.agency_detail

/**
 * Wraps a text-change handler, passing each new search string straight through.
 */
internal class SearchInputTextChange(
    private val block: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(v: String) {
        block(v)
    }
}

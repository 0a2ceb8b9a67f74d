/*
 * Builds the key for each index by passing the index and its item to key.
 */
package com.selberen.module_mine.ui.activity.freight_query

private class ResultItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(index, items[index])
}

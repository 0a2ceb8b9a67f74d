/*
 * Supplies a content-type lookup that answers null for every index within items.
 */
package com.selberen.module_mine.ui.activity.freight_query

private class ResultItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // Items carry no content type
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

/*
 * Forwards each origin string unchanged to the wrapped onSrcDressChange callback.
 */
package com.selberen.module_mine.ui.activity.freight_query

private class SrcDressChangeListener(
    private val onSrcDressChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(v: String) = onSrcDressChange(v)
}

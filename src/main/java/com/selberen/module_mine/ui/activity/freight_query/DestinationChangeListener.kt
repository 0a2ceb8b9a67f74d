/*
 * Forwards each destination string unchanged to the wrapped onDestinationChange callback.
 */
package com.selberen.module_mine.ui.activity.freight_query

private class DestinationChangeListener(
    private val onDestinationChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(v: String) = onDestinationChange(v)
}

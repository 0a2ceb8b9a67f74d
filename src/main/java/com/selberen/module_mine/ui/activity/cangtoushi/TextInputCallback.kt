/*
 * Wraps a String callback, forwarding each value to block unchanged.
 */
package com.selberen.module_mine.ui.activity.cangtoushi

import kotlin.jvm.internal.Lambda

internal class TextInputCallback(
    private val block: (String) -> Unit
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(v: String) {
        block(v)
    }
}

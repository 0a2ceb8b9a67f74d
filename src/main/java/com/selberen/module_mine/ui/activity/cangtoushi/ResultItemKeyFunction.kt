/*
 * Adapts a (position, item) key function to an index-only one by looking up items[i] first.
 */
package com.selberen.module_mine.ui.activity.cangtoushi

import kotlin.jvm.internal.Lambda

class ResultItemKeyFunction(private val key: (Int, Any?) -> Any , private val items: List<*>): Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return key.invoke(i, items[i])
    }
}

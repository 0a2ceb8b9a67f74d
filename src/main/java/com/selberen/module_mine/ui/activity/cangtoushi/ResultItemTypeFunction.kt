package com.selberen.module_mine.ui.activity.cangtoushi

import kotlin.jvm.internal.Lambda

class ResultItemTypeFunction(private val items: List<*>): Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        // Every item has the same (null) content type; the item is only looked up.
        items[i]
        return null
    }
}

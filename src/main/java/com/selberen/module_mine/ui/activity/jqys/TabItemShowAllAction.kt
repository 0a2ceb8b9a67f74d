/*
 * Wraps any no-argument block in a zero-arity Lambda. Each call to invoke runs the block once and
 * returns nothing.
 */
package com.selberen.module_mine.ui.activity.jqys

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Forwards to the wrapped block and adds no behaviour of its own.
 */
private class TabItemShowAllAction(private val block: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        block.invoke()
    }
}

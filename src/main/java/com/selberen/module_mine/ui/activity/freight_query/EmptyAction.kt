/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.selberen.module_mine.ui.activity.freight_query

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}

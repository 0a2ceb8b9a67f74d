/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash come from that function,
 * so two adapters over one function match, as removeObserver needs.
 */
package com.selberen.module_almanac.ui.fragment.almanac

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a function to a LiveData [Observer]. */
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) :
    androidx.lifecycle.Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that also implements FunctionAdapter compares by its delegate, not only this
     * class.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> &&
            other is FunctionAdapter &&
            this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

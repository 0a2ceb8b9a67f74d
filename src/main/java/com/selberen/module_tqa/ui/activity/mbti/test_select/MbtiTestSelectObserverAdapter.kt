/*
 * Lets a plain lambda be registered as a LiveData observer and found again later. onChanged
 * forwards the value, and getFunctionDelegate exposes the lambda that equals and hashCode compare.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_select

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as a LiveData Observer; equality and hash follow the wrapped function, so the
 * same lambda matches when removing observers.
 */
class MbtiTestSelectObserverAdapter(
    private val function: (Any?) -> Unit
): Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Only other function-backed observers can compare equal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Uses the wrapped functions' own equals, so two separate lambda instances with identical
        // bodies are not equal.
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        // Hashes the delegate so equal adapters hash alike, as the equals contract requires.
        return functionDelegate.hashCode()
    }
}

/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each changed value to that
 * function.
 */
package com.selberen.module_mine.ui.activity.test_question

internal class TestQuestionObserverAdapter(private val function: Function1<Any?, Unit>) :
    androidx.lifecycle.Observer<Any?>,
    kotlin.jvm.internal.FunctionAdapter {
    /**
     * Two adapters are equal when they wrap the same function, so a new adapter around that
     * function matches an observer that is already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is androidx.lifecycle.Observer<*> &&
            other is kotlin.jvm.internal.FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(p1: Any?) {
        function(p1)
    }
}

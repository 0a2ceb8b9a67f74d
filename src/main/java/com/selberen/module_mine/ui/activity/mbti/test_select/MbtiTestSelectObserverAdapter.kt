/*
 * Adapts a (Any?) -> Unit function into a LiveData Observer that forwards each change; equality
 * and hash follow the wrapped function, so two adapters around one lambda count as equal.
 */
package com.selberen.module_mine.ui.activity.mbti.test_select

import androidx.lifecycle.Observer

class MbtiTestSelectObserverAdapter(private val function: (data: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    //以包装的函数判断相等
    override fun equals(other: Any?): Boolean {
        return other is MbtiTestSelectObserverAdapter && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

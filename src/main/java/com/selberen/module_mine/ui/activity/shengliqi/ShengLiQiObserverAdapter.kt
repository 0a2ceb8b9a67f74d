/*
 * Lets a lambda observe LiveData. equals is not overridden, so removing it needs this exact
 * adapter instance.
 */
package com.selberen.module_mine.ui.activity.shengliqi

import androidx.lifecycle.Observer

/**
 * Forwards each LiveData change to function, which has to accept null.
 */
class ShengLiQiObserverAdapter(
    val function: (Any?) -> Unit,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

}

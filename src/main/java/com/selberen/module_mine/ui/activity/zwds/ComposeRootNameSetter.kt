/*
 * A name callback that stores each value in the given Compose MutableState, so composables reading
 * it recompose.
 */
package com.selberen.module_mine.ui.activity.zwds

import androidx.compose.runtime.MutableState

class ComposeRootNameSetter(
    private val nameDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(name: String) {
        nameDelegate.value = name
    }
}

/*
 * Passes each typed name straight through to onNameChange, unchanged.
 */
package com.selberen.module_mine.ui.activity.zwds

class ZwdsFormNameChange(private val onNameChange: (String) -> Unit) : (String)->Unit {
    override fun invoke(name: String) {
        onNameChange(name)
    }
}

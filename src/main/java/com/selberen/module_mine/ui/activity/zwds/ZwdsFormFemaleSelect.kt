/*
 * Click callback that reports the female gender code "f" to onGenderChange.
 */
package com.selberen.module_mine.ui.activity.zwds

class ZwdsFormFemaleSelect(private val onGenderChange: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onGenderChange("f")
    }
}

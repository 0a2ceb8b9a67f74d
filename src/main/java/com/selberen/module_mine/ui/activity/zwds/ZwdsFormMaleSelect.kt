/*
 * Click callback that reports the male gender code "m" to onGenderChange.
 */
package com.selberen.module_mine.ui.activity.zwds

class ZwdsFormMaleSelect(private val onGenderChange: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onGenderChange("m")
    }
}

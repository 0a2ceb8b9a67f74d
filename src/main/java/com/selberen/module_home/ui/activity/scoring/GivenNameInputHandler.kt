/*
 * Stores each typed given name in the shared ming MutableState, replacing the previous value with
 * no checks.
 */
package com.selberen.module_home.ui.activity.scoring

import androidx.compose.runtime.MutableState

internal class GivenNameInputHandler(
    private val ming: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(inputtedMing: String) {
        ming.value = inputtedMing
    }
}

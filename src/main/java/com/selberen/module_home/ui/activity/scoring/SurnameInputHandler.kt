/*
 * Stores each typed surname in the shared xing MutableState, replacing the previous value with no
 * checks.
 */
package com.selberen.module_home.ui.activity.scoring

import androidx.compose.runtime.MutableState

internal class SurnameInputHandler(
    private val xing: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(inputtedXing: String) {
        xing.value = inputtedXing
    }
}

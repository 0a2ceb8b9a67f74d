/*
 * Function object that writes each car card number it receives into the shared cardNumber
 * MutableState, so readers of that state see the new text.
 */
package com.selberen.module_home.ui.activity.scoring

import androidx.compose.runtime.MutableState

internal class CarScoringCardNumberHandler(
    private val cardNumber: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(carCardNumber: String) {
        cardNumber.value = carCardNumber
    }
}

/*
 * Writes each phone number string it receives into the shared phoneNumber MutableState,
 * overwriting the previous value unchanged.
 */
package com.selberen.module_home.ui.activity.scoring

import androidx.compose.runtime.MutableState

internal class PhoneNumberInputHandler(
    private val phoneNumber: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(phoneNum: String) {
        phoneNumber.value = phoneNum
    }
}

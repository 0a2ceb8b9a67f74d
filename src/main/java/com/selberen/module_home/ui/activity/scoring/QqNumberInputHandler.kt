/*
 * Writes each received number string into the shared qqNumber MutableState, replacing the previous
 * value.
 */
package com.selberen.module_home.ui.activity.scoring

import androidx.compose.runtime.MutableState

internal class QqNumberInputHandler(
    private val qqNumber: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(qqNum: String) {
        qqNumber.value = qqNum
    }
}

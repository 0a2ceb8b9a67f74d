/*
 * Passes each new surname unchanged to the xingBlock callback.
 */
package com.selberen.module_home.ui.activity.scoring

internal class SurnameChangeHandler(
    private val xingBlock: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(newSurname: String) {
        xingBlock(newSurname)
    }
}

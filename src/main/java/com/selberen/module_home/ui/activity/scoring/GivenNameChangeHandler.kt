/*
 * Passes each new given name unchanged to the mingBlock callback.
 */
package com.selberen.module_home.ui.activity.scoring

internal class GivenNameChangeHandler(
    private val mingBlock: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(newGivenName: String) {
        mingBlock(newGivenName)
    }
}

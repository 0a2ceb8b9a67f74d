/*
 * Function object that runs the supplied onClick lambda each time it is invoked.
 */
package com.selberen.module_home.ui.activity.scoring

internal class ScoringButtonClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onClick()
    }
}

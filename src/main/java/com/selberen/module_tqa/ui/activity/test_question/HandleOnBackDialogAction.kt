/*
 * A shared no-argument callback whose invoke does nothing when called.
 */
package com.selberen.module_tqa.ui.activity.test_question

object HandleOnBackDialogAction : () -> Unit {
    override fun invoke() {
    }
}

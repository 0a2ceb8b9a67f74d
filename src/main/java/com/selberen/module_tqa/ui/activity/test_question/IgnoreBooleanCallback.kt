/*
 * A shared callback that takes a nullable Boolean and discards it, null included.
 */
package com.selberen.module_tqa.ui.activity.test_question

object IgnoreBooleanCallback : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
    }
}

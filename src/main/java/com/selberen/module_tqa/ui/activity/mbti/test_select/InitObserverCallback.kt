/*
 * A shared (String) -> Unit callback that ignores its argument and does nothing.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_select

object InitObserverCallback: (String) -> Unit {
    override fun invoke(it: String) {
        //do nothing
    }
}

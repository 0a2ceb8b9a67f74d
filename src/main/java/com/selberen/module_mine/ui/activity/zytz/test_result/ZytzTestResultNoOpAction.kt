/*
 * Action callback that does nothing when invoked.
 */
package com.selberen.module_mine.ui.activity.zytz.test_result

internal object ZytzTestResultNoOpAction : Function0<Unit> {
    override fun invoke() {}
}

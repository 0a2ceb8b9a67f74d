/*
 * No-op completion block, passed where a callback is required but nothing should follow.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_result

internal object MbtiTestResultViewModelEmptyCallback : () -> Unit {
    override fun invoke() {}
}

/*
 * Callback that does nothing when invoked, for places requiring a () -> Unit.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_result

/**
 * 解锁按钮点击流程中使用的空操作回调
 */
internal object UnlockNoOpAction : () -> Unit {
    override fun invoke() {
    }
}

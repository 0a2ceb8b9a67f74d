/*
 * Click callback that forwards each invocation to the activity's startReTest method.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_result

/**
 * 重新测试按钮 onClick 委托
 */
internal class ReTestButtonClickAction(
    private val activity: ZytzTestResultActivity,
) : () -> Unit {
    override fun invoke() {
        activity.startReTest()
    }
}

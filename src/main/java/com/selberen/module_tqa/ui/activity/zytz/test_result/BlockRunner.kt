/*
 * Wraps any () -> Unit block so that invoking this object runs it.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_result

/**
 * 包装 (() -> Unit) 的通用委托，调用时执行 block
 */
internal class BlockRunner(private val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        block()
    }
}

/*
 * Declares one hook that a page implements to clear input focus.
 */
package com.selberen.library_base.base

interface IOnInputUnFocus {
    /**
     * 触发取消所有输入框输入
     */
    fun onInputUnFocus()
}

/*
 * Open base bean with a mutable selection flag, false by default.
 */
package com.selberen.library_base.bean

open class BaseEditBean {
    /**
     * 当前选项 是否被选中
     */
    var isSelect: Boolean = false
}

/*
 * Callbacks a screen implements to react to edit-list and selection-state changes.
 */
package com.selberen.library_base.mvvm.edit

import com.selberen.library_base.bean.BaseEditBean

interface IEditMvvmListener {
    fun onEditListChange(list: MutableList<BaseEditBean>)

    fun onIsManageChange(isManage: Boolean)

    fun onIsSelectAllChange(isSelectAll: Boolean)

    fun onHasSelectChange(hasSelect: Boolean)
}

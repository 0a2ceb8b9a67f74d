package com.selberen.library_base.mvvm.edit

import androidx.databinding.ViewDataBinding
import com.selberen.library_base.bean.BaseEditBean
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_base.mvvm.base.BaseRepository

abstract class BaseEditMvvmActivity<VM : BaseEditViewModel<out BaseRepository, out BaseEditBean>, DB : ViewDataBinding> :
    BaseMvvmActivity<VM, DB>(), IEditMvvmListener {
    override fun initObserver() {
        // The cast to MutableList is unchecked; it only holds if the view model posts a mutable
        // list, since each callback receives the same list instance.
        getViewModel<BaseEditViewModel<*, *>>().editList.observe(this) {
            it?.let {
                onEditListChange(it as MutableList<BaseEditBean>)
            }
        }
        // The !! relies on isManage, isSelectAll and hasSelect being created with false, so they
        // never emit null.
        getViewModel<BaseEditViewModel<*, *>>().isManage().observe(this) {
            onIsManageChange(it!!)
        }
        getViewModel<BaseEditViewModel<*, *>>().isSelectAll().observe(this) {
            onIsSelectAllChange(it!!)
        }
        getViewModel<BaseEditViewModel<*, *>>().hasSelect.observe(this) {
            onHasSelectChange(it!!)
        }
    }
}

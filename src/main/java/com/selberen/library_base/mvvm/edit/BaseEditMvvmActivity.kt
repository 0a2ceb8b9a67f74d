/*
 * Connects an edit screen to its BaseEditViewModel. initObserver subscribes, bound to this
 * activity's lifecycle, to the edit list and the manage, select-all and any-selected flags, and
 * passes each change to the matching IEditMvvmListener callback.
 */
package com.selberen.library_base.mvvm.edit

import androidx.databinding.ViewDataBinding
import com.selberen.library_base.bean.BaseEditBean
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_base.mvvm.base.BaseRepository

abstract class BaseEditMvvmActivity<VM : BaseEditViewModel<out BaseRepository, out BaseEditBean>, DB : ViewDataBinding> :
    BaseMvvmActivity<VM, DB>(), IEditMvvmListener {
    override fun initObserver() {
        viewModel.editList.observe(this) {
            it?.let {
                // The cast does not copy, so the callback gets the same list object the view model
                // publishes, and changing its items changes view-model state.
                onEditListChange(it as MutableList<BaseEditBean>)
            }
        }
        viewModel.isManage().observe(this) {
            onIsManageChange(it!!)
        }
        viewModel.isSelectAll().observe(this) {
            onIsSelectAllChange(it!!)
        }
        viewModel.hasSelect.observe(this) {
            onHasSelectChange(it!!)
        }
    }
}

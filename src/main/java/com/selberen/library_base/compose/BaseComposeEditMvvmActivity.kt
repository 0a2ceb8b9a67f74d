/*
 * Edit-list variant of the Compose MVVM activity that, in initObserver, forwards four view-model
 * values to the IEditMvvmListener callbacks: edit list, manage mode, select-all and has-selection.
 */
package com.selberen.library_base.compose

import com.selberen.library_base.bean.BaseEditBean
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_base.mvvm.edit.BaseEditViewModel
import com.selberen.library_base.mvvm.edit.IEditMvvmListener

/**
 *
 * <VM>继承BaseEditViewModel
 */
abstract class BaseComposeEditMvvmActivity<VM : BaseEditViewModel<out BaseRepository, out BaseEditBean>> :
    BaseComposeMvvmActivity<VM>(), IEditMvvmListener {

    override fun initObserver() {
        viewModel.editList.observe(this) {
            // Null lists are dropped. The cast is needed because the view model's bean type is
            // only known as an out projection.
            it?.let {
                @Suppress("UNCHECKED_CAST")
                onEditListChange(it as MutableList<BaseEditBean>)
            }
        }
        viewModel.isManage().observe(this) {
            onIsManageChange(it)
        }
        viewModel.isSelectAll().observe(this) {
            onIsSelectAllChange(it)
        }
        viewModel.hasSelect.observe(this) {
            onHasSelectChange(it)
        }
    }

}

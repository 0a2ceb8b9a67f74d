/*
 * Shows the items of one type as a full-screen lazy column. initView takes the type id from the
 * arguments and stores it on the ViewModel, and onGetData starts the fetch. The composable
 * collects the ViewModel's StateFlow and redraws when a new list arrives.
 */
package com.selberen.module_home.ui.fragment.wzzx_child

import android.os.Bundle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

import com.selberen.library_base.compose.BaseComposeMvvmFragment
import com.selberen.module_home.ui.view.compose.WzzxItemView

class WzzxChildFragment : BaseComposeMvvmFragment<WzzxChildViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // With no arguments, typeId stays 0 and the ViewModel skips the request.
        arguments?.let {
            viewModel.typeId = it.getInt("type_id")
        }
    }

    override fun onGetData() {
        viewModel.getWzzxList()
    }

    @Composable
    override fun ComposeRootView() {
        val state = viewModel.wzzxList.collectAsState()
        // An empty list draws nothing.
        if (state.value.isEmpty()) return
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            itemsIndexed(state.value) { _, item ->
                WzzxItemView(requireContext(), item)
            }
        }
    }

    override fun isNeedShowLoad() = true
}

/*
 * Shows one category of solar-term and festival entries in a list. The "type" argument is copied
 * into the view model, onGetData loads only when that type is not 0, and every termsFestivalList
 * emission rebuilds the RecyclerView adapter with the new data.
 */
package com.selberen.module_home.ui.fragment.more_festival

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.bean.calendar.TermsFestivalBean
import com.selberen.module_home.R
import com.selberen.module_home.databinding.HomeFragmentMoreFestivalBinding
import com.selberen.module_home.ui.adapter.MoreTermsFestivalAdapter

class MoreFestivalChildFragment :
    BaseMvvmFragment<MoreFestivalChildViewModel, HomeFragmentMoreFestivalBinding>() {

    private var mAdapter: MoreTermsFestivalAdapter? = null

    override fun getLayoutId() = R.layout.home_fragment_more_festival

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Bundle.getInt returns 0 when "type" is absent, so a missing argument leads onGetData to
        // skip loading.
        arguments?.let {
            viewModel.type =
                it.getInt("type")
        }

        viewModel.type
    }

    override fun onGetData() {
        // A type of 0 means no request is made, and the list stays empty.
        if (viewModel.type == 0) return

        viewModel.getData()
    }

    override fun initObserver() {
        //节气节日数据列表
        viewModel.termsFestivalList.observe(this) { data ->
            initRcv(data)
        }
    }

    private fun initRcv(data: List<TermsFestivalBean>) {
        // Each emission creates a new layout manager and adapter, and the adapter gets a mutable
        // copy of the list, so it never holds the emitted list itself.
        databinding.homeRcv.apply {
            layoutManager =
                LinearLayoutManager(context)
            mAdapter =
                MoreTermsFestivalAdapter(data.toMutableList())
            adapter = mAdapter
        }
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }
}

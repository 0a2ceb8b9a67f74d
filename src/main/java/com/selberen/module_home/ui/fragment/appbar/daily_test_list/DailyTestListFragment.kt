/*
 * Shows the daily test list as a Compose column. onGetData asks the view model to fetch the list,
 * and the root composable watches the view model's dailyTestList flow. It draws one
 * DailyTestItemView for each entry, in list order.
 */
package com.selberen.module_home.ui.fragment.appbar.daily_test_list

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.compose.BaseComposeMvvmFragment
import com.selberen.library_business.ui.view.compose.DailyTestItemView

@Route(path = "/home/DailyTestListFragment")
class DailyTestListFragment : BaseComposeMvvmFragment<DailyTestListViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun onGetData() {
        viewModel.getDailyTestList()
    }

    @Composable
    override fun ComposeRootView() {
        // collectAsState turns the StateFlow into Compose state, so each new list assigned in the
        // view model recomposes this column. Before the first response arrives, the initial empty
        // list renders nothing.
        val testList by viewModel.dailyTestList.collectAsState()
        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            testList.forEach {
                DailyTestItemView(it)
            }
        }
    }
}

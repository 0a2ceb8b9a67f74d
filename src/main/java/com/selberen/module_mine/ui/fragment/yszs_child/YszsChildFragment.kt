/*
 * Shows a refreshable list that can load more pages, for the id passed in the fragment's
 * arguments. initView reads the id. onGetData and onGetLoadMoreData both skip the request while
 * the id is 0, and otherwise ask the view model for the list with an empty key. The composable
 * redraws from the view model's rlst LiveData.
 */
package com.selberen.module_mine.ui.fragment.yszs_child

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.selberen.library_base.compose.BaseComposeRefreshLoadMoreMvvmFragment
import com.selberen.module_mine.ui.compose.YszsItem

class YszsChildFragment :
    BaseComposeRefreshLoadMoreMvvmFragment<YszsChildViewModel>()  {

    /**
     * Bundle.getInt gives 0 for a missing "id" key, so 0 means no id and blocks every request.
     */
    var mId : Int = 0

    @Composable
    override fun ComposeRootView() {
        val list = viewModel.rlst.observeAsState()
        // Nothing is drawn until rlst holds a value, so a null list returns early.
        list.value?: return
        RefreshView {
            LazyColumn (
                state = lazyListState
            ) {
                itemsIndexed(list.value!!.toList()) { index, it ->
                    YszsItem(requireContext(),it)
                }
            }
        }
    }

    override fun isNeedShowLoad()  = true

    override fun onGetData() {
        if (mId == 0) return
        viewModel.getYszsList(mId,"")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mId = arguments?.getInt("id") ?: 0
    }


    /**
     * This makes the same call as onGetData, because the page sent comes from the view model's
     * currentPage.
     */
    override fun onGetLoadMoreData() {
        if (mId == 0) return
        viewModel.getYszsList(mId,"")
    }
}

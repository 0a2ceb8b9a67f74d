/*
 * Connects the list screen's load-more gesture to its view model and shows each load-more outcome.
 * When the layout srl fires load more, the view model advances the page and raises its flag, then
 * onGetLoadMoreData lets the subclass fetch. The view model later posts a LoadMoreState, which the
 * observer registered in initView sends to the matching handler here. Those handlers close the
 * load-more animation, and on success they insert only the new rows into the adapter.
 */
package com.selberen.library_base.mvvm.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.selberen.library_base.interfaces.ILoadMoreData

/**
 * @Description: mvvm binding刷新加载fragment封装
 */
abstract class BaseRefreshLoadMoreMvvmFragment<VM : BaseRefreshLoadMoreViewModel<out BaseRepository, out Any>, DB : ViewDataBinding> :
    BaseRefreshMvvmFragment<VM, DB>(),
    ILoadMoreData {
    

     override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The error branch's !! relies on the view model storing loadMore_error before it posts
        // LOADMORE_ERROR. LOADINGMORE falls through to the empty else.
        viewModel.loadMore_state.observe(this, Observer {
            when (it) {
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_CONNECT_ERROR -> {
                    onLoadMoreConnectError()
                }

                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_ERROR -> {
                    onLoadMoreError(viewModel.loadMore_error!!)
                }

                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_NO_DATA -> {
                    onLoadMoreNoData()
                }

                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_SUCCESS -> {
                    onLoadMoreSuccess(
                        viewModel.loadMoreStart,
                        viewModel.loadMoreCount
                    )
                }

                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_TIMEOUT -> {
                    onLoadMoreTimeout()
                }

                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_NO_NETWORK -> {
                    onLoadMoreNoNetwork()
                }

                else -> {
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        srl?.apply {
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                // This must run before onGetLoadMoreData, so that isLoadingMore is already true
                // and currentPage already points at the next page when the subclass makes its
                // request.
                viewModel.onLoadingMore()
                onGetLoadMoreData()
            }
        }
    }

    override fun addRlstObserve() {
        viewModel.rlst.observe(this, Observer {
            // isLoadingMore is still true when the view model appends a page, so these observers
            // skip that update and onLoadMoreSuccess inserts the rows instead.
            if (it != null && !viewModel.isLoadingMore) {
                if (it.size > 0) {
                    initListData()
                }
            }
        })
        viewModel.rlmlst.observe(this, Observer {
            if (it != null && !viewModel.isLoadingMore) {
                if (it.size > 0) {
                    initLoadMoreListData()
                }
            }
        })
    }

    protected open fun onGetLoadMoreData() {

    }

    protected open fun initLoadMoreListData() = Unit

    override fun onRefreshing() {
        super.onRefreshing()
        // Clears the no-more-data mark left by onLoadMoreNoData, so load more works again after a
        // refresh.
        srl?.resetNoMoreData()
    }

    override fun onLoadingMore() {
    }

    override fun onLoadMoreSuccess(start: Int, count: Int) {
        srl?.finishLoadMore(true)
        // start is the old list size, so with 20 rows and 10 new ones this inserts positions 20 to
        // 29.
        getListAdapter()?.notifyItemRangeInserted(start, count)
    }

    override fun onLoadMoreError(e: Throwable) {
        srl?.finishLoadMore(false)
    }

    override fun onLoadMoreNoNetwork() {
        srl?.finishLoadMore(false)
    }

    override fun onLoadMoreConnectError() {
        srl?.finishLoadMore(false)
    }

    override fun onLoadMoreNoData() {

        srl?.finishLoadMoreWithNoMoreData()
    }

    override fun onLoadMoreTimeout() {
        srl?.finishLoadMore(false)
    }
}

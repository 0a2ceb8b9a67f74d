/*
 * Drives a Compose screen with pull-to-refresh and load-more from the view model's refresh_state
 * and loadMore_state LiveData. RefreshView copies both states into the UltraSwipeRefresh state on
 * each recomposition. Its gestures notify the view model first and then start the fetch. initView
 * routes each load-more state to a hook, and every hook is empty here.
 * listenLoadMoreSuccessToScroll, called from RefreshView, creates lazyListState and scrolls the
 * list by the footer height once a successful load more adds items.
 */
package com.selberen.library_base.compose

import android.os.Bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.selberen.library_base.interfaces.IRefreshData
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel.LoadMoreState
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel.RefreshStateVM
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_compose_refresh.NestedScrollMode
import com.selberen.library_compose_refresh.UltraSwipeRefresh
import com.selberen.library_compose_refresh.rememberUltraSwipeRefreshState

abstract class BaseComposeRefreshLoadMoreMvvmActivity<VM : BaseRefreshLoadMoreViewModel<out BaseRepository, out Any>> :
    BaseComposeRefreshMvvmActivity<VM>(), IRefreshData, IComposeLoadMoreData {
    /**
     * Assigned only inside listenLoadMoreSuccessToScroll, so reading it before RefreshView first
     * composes throws UninitializedPropertyAccessException.
     */
    protected lateinit var lazyListState: LazyListState
    /**
     * Holds the last value from footerHeightCallback and is 0 until one arrives. It is a plain
     * field, so a change does not trigger recomposition.
     */
    private var footerHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Composable
    override fun RefreshView(content: @Composable () -> Unit) {
        val mRefreshUltraState = rememberUltraSwipeRefreshState()

        val mRefreshState by viewModel.refresh_state.observeAsState()
        val mLoadMoreState by viewModel.loadMore_state.observeAsState()

        // A null state, before anything is posted, makes all three flags false.
        mRefreshUltraState.isRefreshing = mRefreshState == RefreshStateVM.REFRESHING
        mRefreshUltraState.isLoading = mLoadMoreState == LoadMoreState.LOADINGMORE
        mRefreshUltraState.isLoadNoData = mLoadMoreState == LoadMoreState.LOADMORE_NO_DATA

        // 监听LoadMore成功后滚动ListView
        listenLoadMoreSuccessToScroll()

        UltraSwipeRefresh(
            state = mRefreshUltraState,
            onRefresh = {
                viewModel.onRefreshing()
                onGetData()
            },
            onLoadMore = {
                viewModel.onLoadingMore()
                onGetLoadMoreData()
            },
            modifier = Modifier.background(colorResource(com.selberen.library_common.R.color.white)),
            headerScrollMode = NestedScrollMode.Translate,
            footerScrollMode = NestedScrollMode.Translate,
            swipeEnabled = true,
            headerIndicator = BaseComposeRefreshLoadMoreMvvmActivityIndicators.headerIndicator,
            footerIndicator = BaseComposeRefreshLoadMoreMvvmActivityIndicators.footerIndicator,
            footerHeightCallback = {
                footerHeight = it
            }
        ) {
            content()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Start and count are read from the view model when success arrives. The error branch uses
        // !!, so loadMore_error must be set before LOADMORE_ERROR is posted, or a
        // NullPointerException is thrown.
        viewModel.loadMore_state.observe(this) {
            when (it) {
                LoadMoreState.LOADINGMORE -> onLoadingMore()
                LoadMoreState.LOADMORE_SUCCESS -> onLoadMoreSuccess(
                    viewModel.loadMoreStart,
                    viewModel.loadMoreCount
                )

                LoadMoreState.LOADMORE_ERROR -> onLoadMoreError(viewModel.loadMore_error!!)
                LoadMoreState.LOADMORE_NO_NETWORK -> onLoadMoreNoNetwork()
                LoadMoreState.LOADMORE_CONNECT_ERROR -> onLoadMoreConnectError()
                LoadMoreState.LOADMORE_NO_DATA -> onLoadMoreNoData()
                LoadMoreState.LOADMORE_TIMEOUT -> onLoadMoreTimeout()
                else -> {}
            }
        }
    }

    override fun addRlstObserve() {
        viewModel.rlst.observe(this) {
            if (null != it && !viewModel.isLoadingMore) it.size
        }
    }

    override fun onRefreshing() {
        super.onRefreshing()
    }

    override fun onLoadingMore() {}

    override fun onLoadMoreSuccess(start: Int, count: Int) {}
    override fun onLoadMoreError(e: Throwable) {}

    override fun onLoadMoreNoNetwork() {}

    override fun onLoadMoreConnectError() {}

    override fun onLoadMoreNoData() {}

    override fun onLoadMoreTimeout() {}

    /**
     * 监听LoadMore成功后滚动ListView
     */
    @Composable
    override fun listenLoadMoreSuccessToScroll() {
        lazyListState = rememberLazyListState()

        val mLoadMoreState by viewModel.loadMore_state.observeAsState()

        // Holds the item count already handled, starting at 0, and survives recomposition.
        val scrollCount = remember { mutableIntStateOf(0) }

        // Example: a load more grows the list from 20 to 30 items while no scroll runs. Since 30
        // is greater than 20 and the state is LOADMORE_SUCCESS, it scrolls once by footerHeight
        // and records 30. Growth under any other state only records the new count.
        if (!lazyListState.isScrollInProgress) {
            val count = lazyListState.layoutInfo.totalItemsCount
            if (count > scrollCount.intValue) {
                if (mLoadMoreState == LoadMoreState.LOADMORE_SUCCESS) {
                    // scrollBy suspends, so it runs in an effect and uses footerHeight as read
                    // when the effect starts.
                    LaunchedEffect(lazyListState) {
                        lazyListState.scrollBy(footerHeight.toFloat())
                    }
                }
                scrollCount.intValue = count
            }
        }
    }

    /**
     * Called by the load-more gesture. It does nothing unless a subclass overrides it with the
     * request.
     */
    protected open fun onGetLoadMoreData() {}

}

/*
 * Adds pull-up load-more on top of a refresh-capable Compose MVVM fragment. initView observes the
 * view model's load-more state and sends each finished state to an overridable callback; all of
 * these callbacks are empty by default. RefreshView turns the refresh and load-more states into
 * UltraSwipeRefresh flags on every recomposition. It wires the pull-down gesture to
 * viewModel.onRefreshing then onGetData, and the pull-up gesture to viewModel.onLoadingMore then
 * onGetLoadMoreData. The reported footer height is kept in a field that
 * listenLoadMoreSuccessToScroll uses to scroll the list once a successful load adds items.
 */
package com.selberen.library_base.compose

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel.LoadMoreState
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel.RefreshStateVM
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_compose_refresh.NestedScrollMode
import com.selberen.library_compose_refresh.UltraSwipeRefresh
import com.selberen.library_compose_refresh.rememberUltraSwipeRefreshState

/**
 * 封装带下拉刷新，上拉加载更多功能的MVVM Compose Fragment
 */
abstract class BaseComposeRefreshLoadMoreMvvmFragment<VM : BaseRefreshLoadMoreViewModel<out BaseRepository, out Any>> : BaseComposeRefreshMvvmFragment<VM>(),
    IComposeLoadMoreData {

    // footer的高度
    private var footerHeight: Int = 0

    // 滑动状态
    protected lateinit var lazyListState: LazyListState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The observer uses the fragment as lifecycle owner; states with no branch below, such as
        // LOADINGMORE, trigger nothing here because RefreshView reflects them through the swipe
        // state instead.
        super.initView(savedInstanceState)

        // 观察上拉加载状态
        viewModel.loadMore_state.observe(this) { loadMoreState ->
            when (loadMoreState) {
                // 加载更多成功后
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_SUCCESS -> {
                    // The start and count are read from the view model at the moment the success
                    // state is delivered, so they must be set before that state is posted.
                    onLoadMoreSuccess(viewModel.loadMoreStart, viewModel.loadMoreCount)
                }

                // 加载更多错误
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_ERROR -> {
                    // loadMore_error is force-unwrapped, so the view model must set it before
                    // posting LOADMORE_ERROR or this throws a NullPointerException.
                    onLoadMoreError(viewModel.loadMore_error!!)
                }

                // 无网络
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_NO_NETWORK -> {
                    onLoadMoreNoNetwork()
                }

                // 连接错误
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_CONNECT_ERROR -> {
                    onLoadMoreConnectError()
                }

                // 无数据
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_NO_DATA -> {
                    onLoadMoreNoData()
                }

                // 连接超时
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_TIMEOUT -> {
                    onLoadMoreTimeout()
                }
                else -> {

                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Composed by the parent with the subclass's list as content; each recomposition overwrites
     * the swipe flags from the observed LiveData, so the view model stays the single source of
     * these states.
     */
    @Composable
    override fun RefreshView(content: @Composable () -> Unit) {
        // Remembered across recompositions; for example LOADMORE_NO_DATA yields isLoading false
        // and isLoadNoData true, while LOADINGMORE yields isLoading true and isLoadNoData false.
        val state = rememberUltraSwipeRefreshState()

        // 下拉刷新的状态
        val refreshState by viewModel.refresh_state.observeAsState()
        // 上拉加载的状态
        val loadMoreState by viewModel.loadMore_state.observeAsState()

        // 更新下拉刷新状态
        state.isRefreshing = refreshState == RefreshStateVM.REFRESHING
        // 更新加载状态
        state.isLoading = loadMoreState == LoadMoreState.LOADINGMORE
        // 无更多数据
        state.isLoadNoData = loadMoreState == LoadMoreState.LOADMORE_NO_DATA

        // 监听上拉加载成功后，自动滚动列表
        listenLoadMoreSuccessToScroll()

        // The footer's reported height is stored for the scroll that follows a successful load.
        UltraSwipeRefresh(
            modifier = Modifier
                .background(color = colorResource(id = com.selberen.library_common.R.color.white)),
            state = state,
            onRefresh = {
                // 下拉刷新
                viewModel.onRefreshing()
                onGetData()
            },
            onLoadMore = {
                // 上拉加载更多
                viewModel.onLoadingMore()
                onGetLoadMoreData()
            },
            headerScrollMode = NestedScrollMode.Translate,
            footerScrollMode = NestedScrollMode.Translate,
            headerIndicator = BaseComposeRefreshLoadMoreMvvmFragmentIndicators.headerIndicator,
            footerIndicator = BaseComposeRefreshLoadMoreMvvmFragmentIndicators.footerIndicator,
            footerHeightCallback = {
                // 上拉加载中footer的高度
                footerHeight = it
            },


            ) {
            content()
        }

    }

    /**
     * Replaces the parent's handling of rlst; here a non-null result leads to no action in either
     * the refresh or the load-more case.
     */
    override fun addRlstObserve() {
        // 下拉刷新一次性或者loading更多，结果观察
        viewModel.rlst.observe(this) { data ->
            data?.let {
                // 普通刷新一次性或者loading更多
                if (!viewModel.isLoadingMore) {

                }

            }
        }
    }

    override fun onLoadingMore() {

    }

    override fun onRefreshing() {
        super.onRefreshing()
    }


    /**
     * 处理上拉加载之后列表自动滑动
     */
    @Composable
    override fun listenLoadMoreSuccessToScroll() {
        // rememberLazyListState returns the same instance on each recomposition, so reassigning
        // the field keeps one state; a subclass must attach lazyListState to its lazy list, or
        // totalItemsCount stays 0 and no scroll happens.
        lazyListState = rememberLazyListState()
        // 上拉加载的状态
        val loadMoreState by viewModel.loadMore_state.observeAsState()
        // 上次的列表总数
        var lastTotalItemsCount by remember { mutableIntStateOf(0) }

        // 当滚动完毕，监听列表item数量是否增加
        if (!lazyListState.isScrollInProgress) {
            // Reading isScrollInProgress and layoutInfo here makes this recompose when they
            // change. For example, 20 items grow to 30 with LOADMORE_SUCCESS: the effect scrolls
            // and lastTotalItemsCount becomes 30, so a later pass at 30 does not scroll again. If
            // a refresh shrinks the list to 20, the stored 30 is kept and growth only counts once
            // the list exceeds 30.
            val totalItemsCount = lazyListState.layoutInfo.totalItemsCount
            // 当item的总数增加了
            if (totalItemsCount > lastTotalItemsCount) {
                // 可以让其滚动到最新数据位置
                when (loadMoreState) {
                    // The effect exists only while this branch is composed; footerHeight is read
                    // when it starts, so it is the last value from footerHeightCallback, or 0 if
                    // none was reported.
                    LoadMoreState.LOADMORE_SUCCESS ->
                        // 加载更多成功后，自动滚动到相应位置
                        LaunchedEffect(lazyListState) {
                            // 向下滚动footer的高度
                            lazyListState.scrollBy(footerHeight.toFloat())
                        }

                    else -> {

                    }
                }

                // 更新之前的数据状态
                lastTotalItemsCount = totalItemsCount
            }
        }

    }

    /**
     * 加载更多成功
     */
    override fun onLoadMoreSuccess(start: Int, count: Int) {

    }

    /**
     * 加载更多网络错误
     */
    override fun onLoadMoreError(e: Throwable) {

    }

    /**
     * 加载更多无网络
     */
    override fun onLoadMoreNoNetwork() {

    }

    /**
     * 加载更多连接错误
     */
    override fun onLoadMoreConnectError() {

    }

    /**
     * 加载更多暂无数据
     */
    override fun onLoadMoreNoData() {

    }

    /**
     * 加载更多连接超时
     */
    override fun onLoadMoreTimeout() {

    }

    /**
     * 上拉加载更多
     */
    protected open fun onGetLoadMoreData() {

    }
}

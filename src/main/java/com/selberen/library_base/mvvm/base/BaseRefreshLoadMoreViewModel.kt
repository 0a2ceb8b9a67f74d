/*
 * Extends the refresh view model with paged load more: it tracks which request is in flight, keeps
 * the page number, merges fetched pages into the shared list and publishes a LoadMoreState for the
 * view. Each onSetState* outcome is routed by checking isRefreshing first, then isLoadingMore, and
 * otherwise goes to the initial-load handler, so the flags must be set before a request starts.
 * handleDataListSuccess uses the same priority for successful lists. It replaces rlst and rlmlst
 * on a refresh or first load, and appends to them on load more.
 */
package com.selberen.library_base.mvvm.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.ILoadMoreData
import com.selberen.library_base.interfaces.IRefreshData

/**
 * @Description: mvvm刷新ViewModel封装
 */
abstract class BaseRefreshLoadMoreViewModel<R : BaseRepository, RLST>(app: Application) :
    BaseRefreshViewModel<R, RLST>(app), IRefreshData, ILoadMoreData {

    /**
     * True from onLoadingMore until any load-more outcome handler runs. It selects the load-more
     * branch in every router below.
     */
    var isLoadingMore: Boolean = false
    /**
     * The page to request next. lastPage holds the value saved before a refresh, so a failed
     * refresh can restore it.
     */
    var currentPage: Int = 1
    var lastPage: Int = 1
    /**
     * Passed to the view as the insert position and row count of the last appended page.
     */
    var loadMoreStart: Int = 0
    var loadMoreCount: Int = 0
    var loadMore_error: Throwable? = null
    val rlmlst = MutableLiveData<MutableList<Any>>()

    val loadMore_state = MutableLiveData<LoadMoreState>()

    override fun onSetStateStateSubscribe() {
        if (isRefreshing) {
            onRefreshing()
        } else if (isLoadingMore) {
            onLoadingMore()
        } else {
            onLoading()
        }
    }

    override fun onSetStateNoNetwork() {
        if (isRefreshing) {
            onRefreshNoNetwork()
        } else if (isLoadingMore) {
            onLoadMoreNoNetwork()
        } else {
            onLoadNoNetwork()
        }
    }

    override fun onSetStateConnectError() {
        if (isRefreshing) {
            onRefreshConnectError()
        } else if (isLoadingMore) {
            onLoadMoreConnectError()
        } else {
            onLoadConnectError()
        }
    }

    override fun onSetStateNoData() {
        if (isRefreshing) {
            onRefreshNoData()
        } else if (isLoadingMore) {
            onLoadMoreNoData()
        } else {
            onLoadNoData()
        }
    }

    override fun onSetStateTimeout() {
        if (isRefreshing) {
            onRefreshTimeOut()
        } else if (isLoadingMore) {
            onLoadMoreTimeout()
        } else {
            onLoadTimeOut()
        }
    }

    override fun onSetStateError(e: Throwable) {
        if (isRefreshing) {
            onRefreshError(e)
        } else if (isLoadingMore) {
            onLoadMoreError(e)
        } else {
            onLoadError(e)
        }
    }

    override fun onRefreshSuccess() {
        super.onRefreshSuccess()
    }

    /**
     * Example: on page 3, a refresh sets lastPage to 3 and currentPage to 1. Each refresh failure
     * below restores 3, while success keeps 1.
     */
    override fun onRefreshing() {
        super.onRefreshing()
        lastPage = currentPage
        currentPage = 1
    }

    override fun onRefreshError(e: Throwable) {
        super.onRefreshError(e)
        currentPage = lastPage
    }

    override fun onRefreshNoData() {
        super.onRefreshNoData()
        currentPage = lastPage
    }

    override fun onRefreshNoNetwork() {
        super.onRefreshNoNetwork()
        currentPage = lastPage
    }

    override fun onRefreshConnectError() {
        super.onRefreshConnectError()
        currentPage = lastPage
    }

    override fun onRefreshTimeOut() {
        super.onRefreshTimeOut()
        currentPage = lastPage
    }

    override fun onLoadingMore() {
        isLoadingMore = true
        // currentPage is incremented here, and each failing outcome, including no data, decrements
        // it, so only a successful load more leaves the page advanced.
        currentPage++
        loadMore_state.value = LoadMoreState.LOADINGMORE
    }

    override fun onLoadMoreSuccess(start: Int, count: Int) {
        isLoadingMore = false
        loadMoreStart = start
        loadMoreCount = count
        loadMore_state.value = LoadMoreState.LOADMORE_SUCCESS
    }

    override fun onLoadMoreError(e: Throwable) {
        // Stored before the state is posted, because the fragment reads it with !! when
        // LOADMORE_ERROR arrives.
        loadMore_error = e
        isLoadingMore = false
        currentPage -= 1
        loadMore_state.value = LoadMoreState.LOADMORE_ERROR
    }

    override fun onLoadMoreTimeout() {
        isLoadingMore = false
        currentPage -= 1
        loadMore_state.value = LoadMoreState.LOADMORE_TIMEOUT
    }

    override fun onLoadMoreNoData() {
        isLoadingMore = false
        currentPage -= 1
        loadMore_state.value = LoadMoreState.LOADMORE_NO_DATA
    }

    override fun onLoadMoreNoNetwork() {
        isLoadingMore = false
        currentPage -= 1
        loadMore_state.value = LoadMoreState.LOADMORE_NO_NETWORK
    }

    override fun onLoadMoreConnectError() {
        isLoadingMore = false
        currentPage -= 1
        loadMore_state.value = LoadMoreState.LOADMORE_CONNECT_ERROR
    }


    override fun handleDataListSuccess(newList: MutableList<RLST>) {
        if (isRefreshing) {
            if (newList.size == 0) {
                onRefreshNoData()
            } else {
                rlst.value = newList
                rlmlst.value = newList as MutableList<Any>
                onRefreshSuccess()
            }
        } else if (isLoadingMore) {
            if (newList.size == 0) {
                onLoadMoreNoData()
            } else {
                //加载更多处理
                var start = 0
                var count = newList.size
                // In both the null case and the empty case the list is replaced, starting at 0.
                // Otherwise the page is appended in place after the existing rows: 20 existing and
                // 10 new give start 20, count 10 and 30 rows.
                if (rlst.value != null) {
                    if (rlst.value!!.size != 0) {
                        start = rlst.value!!.size
                        count = newList.size
                        rlst.value!!.addAll(newList)
                        // Reassigning the same list makes LiveData notify observers of the
                        // in-place addAll. isLoadingMore is still true here, so the fragment's
                        // list observers ignore this update.
                        rlst.value = rlst.value
                        rlmlst.value = rlst.value!! as MutableList<Any>
                    } else {
                        start = 0
                        rlst.value = newList
                        rlmlst.value = newList as MutableList<Any>
                    }
                } else {
                    start = 0
                    rlst.value = newList
                    rlmlst.value = newList as MutableList<Any>
                }
                onLoadMoreSuccess(start, count)
            }
        } else {
            if (newList.size == 0) {
                onLoadNoData()
            } else {
                rlst.value = newList
                rlmlst.value = newList as MutableList<Any>
                onLoadSuccess()
            }
        }
    }

    /**
     * LOADINGMORE is posted when a request begins. Each other value matches one outcome handler
     * above.
     */
    enum class LoadMoreState {
        LOADINGMORE, LOADMORE_SUCCESS, LOADMORE_ERROR, LOADMORE_TIMEOUT, LOADMORE_NO_DATA, LOADMORE_NO_NETWORK, LOADMORE_CONNECT_ERROR
    }

}

/*
 * Adds paging to the refreshable MVVM activity by enabling load-more on srl and turning
 * loadMore_state changes into load-more hooks. A load-more gesture first marks the ViewModel as
 * loading more, then asks the subclass to fetch. Each outcome ends the srl load-more indicator,
 * and success also tells the list adapter which range was inserted. The rlst and rlmlst observers
 * rebuild the list only when the value is not null, not empty and not produced by load-more.
 * Appended rows go through onLoadMoreSuccess instead, and each refresh clears the no-more-data
 * mark.
 */
package com.selberen.library_base.mvvm.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.selberen.library_base.interfaces.ILoadMoreData
import com.selberen.library_base.interfaces.IRefreshData

/*
    extends BaseRefreshMvvmActivity
    集合了VM继承于BaseRefreshLoadMoreViewModel的和加载更多的事件监听逻辑
 */
abstract class BaseRefreshLoadMoreMvvmActivity<VM, DB>
    : BaseRefreshMvvmActivity<VM, DB>(), IRefreshData, ILoadMoreData
        where VM : BaseRefreshLoadMoreViewModel<out BaseRepository, *>, DB: ViewDataBinding{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When srl is null, no load-more listener is installed.
        srl?.let {
            it.setEnableLoadMore(true)
            it.setOnLoadMoreListener {
                // The ViewModel flag is set before the subclass fetch, so results arriving
                // afterwards are handled as load-more.
                viewModel.onLoadingMore()
                onGetLoadMoreData()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Bound to the activity lifecycle; loadMoreStart and loadMoreCount are read when the
        // success state arrives.
        viewModel.loadMore_state.observe(this, Observer { loadMoreState ->
            when (loadMoreState){
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADINGMORE -> {
                    onLoadingMore()
                }
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_SUCCESS -> {
                    onLoadMoreSuccess(viewModel.loadMoreStart, viewModel.loadMoreCount)
                }
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_ERROR -> {
                    // LOADMORE_ERROR must follow setting loadMore_error, or the assertion throws.
                    onLoadMoreError(viewModel.loadMore_error!!)
                }
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_NO_NETWORK -> {
                    onLoadMoreNoNetwork()
                }
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_CONNECT_ERROR -> {
                    onLoadMoreConnectError()
                }
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_NO_DATA -> {
                    onLoadMoreNoData()
                }
                BaseRefreshLoadMoreViewModel.LoadMoreState.LOADMORE_TIMEOUT -> {
                    onLoadMoreTimeout()
                }
            }
        })
    }

    /*
        需要根据viewModel设置不同的RLST和LoadmoreRLST，监听刷新时，需要主动调用该方法；
        该方法是将RLST和LoadMoreRLST的栏目监听转移到本activity类中；
        但是不同list还是需要分别在不同的VM中进行对外暴露；
     */
    override fun addRlstObserve() {
        //设置加载更多的livedata观察列表更新
        viewModel.rlst.observe(this,  Observer<Any?> {
            // Load-more updates are skipped here because onLoadMoreSuccess inserts those rows; the
            // value must be a List for the cast to work.
            if (it != null && !viewModel.isLoadingMore && (it as List<*>).size > 0) {
                //数据列表有更新，刷新页面，首次刷新时可能adapter还没来得及初始化
                initListData()
            }
        })

        //设置需要跟新的非rlst类型数据集列表
        viewModel.rlmlst.observe(this,  Observer<Any?> {
            // Same rule as for rlst; this path calls initLoadMoreListData for the mixed list.
            if (it != null && !viewModel.isLoadingMore && (it as List<*>).size > 0) {
                //数据列表有更新，刷新页面，首次刷新时可能adapter还没来得及初始化
                initLoadMoreListData()
            }
        })
    }

    override fun onRefreshing() {
        super.onRefreshing()
        // Clears the no-more-data mark set by onLoadMoreNoData, so paging can run again after a
        // refresh.
        srl?.resetNoMoreData()
    }

    //多数据类型专用
    protected open fun initLoadMoreListData(){

    }

    override fun onLoadingMore() {
        //加载更多时的UI处理逻辑，暂时不用处理
    }

    protected open fun onGetLoadMoreData() {
        //加载更多的逻辑，属于业务逻辑
    }

    override fun onLoadMoreSuccess(start: Int, count: Int) {
        // Ends the indicator as successful; the error, no-network, connect-error and timeout
        // handlers pass false instead.
        srl?.finishLoadMore(true)
        // Reports the appended items as inserted over start to start + count - 1.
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
        // The no-more-data mark stays until onRefreshing resets it.
        srl?.finishLoadMoreWithNoMoreData()
    }

    override fun onLoadMoreTimeout() {
        srl?.finishLoadMore(false)
    }

}

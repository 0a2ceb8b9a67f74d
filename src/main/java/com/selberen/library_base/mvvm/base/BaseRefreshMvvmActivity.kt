/*
 * Connects a SmartRefreshLayout pull-to-refresh gesture to a BaseRefreshViewModel. A pull marks
 * the view model as refreshing and then calls onGetData. The view model's refresh_state LiveData
 * is observed, and each state is sent to a matching callback, which ends the pull animation as
 * passed or failed. A second observer on rlst calls initListData whenever a non-empty list
 * arrives.
 */
package com.selberen.library_base.mvvm.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selberen.library_base.interfaces.IRefreshData

abstract class BaseRefreshMvvmActivity<VM : BaseRefreshViewModel<out BaseRepository, *>, DB : ViewDataBinding> :
    BaseMvvmActivity<VM, DB>() ,IRefreshData{

    /**
     * Holds the layout returned by getRefreshLayout. It stays null when the subclass returns none,
     * and every use goes through ?., so the callbacks then do nothing.
     */
    protected var srl: SmartRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        srl = getRefreshLayout()?.apply {
            // Only pull-to-refresh is enabled here. The view model is flagged as refreshing before
            // onGetData runs, so the state calls that follow are routed to the refresh variants
            // rather than the load ones.
            setEnableLoadMore(false)
            setOnRefreshListener {
                viewModel!!.onRefreshing()
                onGetData()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // REFRESH_ERROR reads refresh_error with !!. This works because the view model stores the
        // throwable before it posts that state.
        viewModel!!.refresh_state.observe(this) { vm ->
            when (vm) {
                BaseRefreshViewModel.RefreshStateVM.REFRESH_CONNECT_ERROR -> {
                    onRefreshConnectError()
                }
                BaseRefreshViewModel.RefreshStateVM.REFRESH_NO_DATA -> {
                    onRefreshNoData()
                }
                BaseRefreshViewModel.RefreshStateVM.REFRESH_ERROR -> {
                    onRefreshError(viewModel!!.refresh_error!!)
                }
                BaseRefreshViewModel.RefreshStateVM.REFRESH_TIMEOUT -> {
                    onRefreshTimeOut()
                }
                BaseRefreshViewModel.RefreshStateVM.REFRESH_NO_NETWORK -> {
                    onRefreshNoNetwork()
                }
                BaseRefreshViewModel.RefreshStateVM.REFRESHING -> {
                    onRefreshing()
                }
                BaseRefreshViewModel.RefreshStateVM.REFRESH_SUCCESS -> {
                    onRefreshSuccess()
                }
            }
        }
        addRlstObserve()
    }


    override fun onRefreshing() {

    }

    /**
     * 获取刷新布局
     *
     * @return SmartRefreshLayout
     */
    abstract fun getRefreshLayout(): SmartRefreshLayout?


    /**
     * 获取适配器
     *
     * @return 适配器
     */
    abstract fun getListAdapter(): RecyclerView.Adapter<BaseViewHolder>?

    /**
     * 初始化刷新数据
     */
    abstract fun initListData()

    /**
     * 列表数据变化监听
     */
    protected open fun addRlstObserve(){
        // A null or empty list skips initListData. An empty result reaches the screen as
        // REFRESH_NO_DATA instead.
        viewModel!!.rlst.observe(this) { rList ->
            if (rList != null && rList.size > 0) {
                initListData()
            }
        }
    }

    override fun onRefreshSuccess() {
        // Only success ends the animation as passed and redraws the whole adapter. Every other
        // outcome ends it as failed.
        srl?.finishRefresh(true)
        getListAdapter()?.notifyDataSetChanged()
    }

    override fun onRefreshError(e: Throwable) {
        srl?.finishRefresh(false)
    }

    /**
     * 无数据
     */
    override fun onRefreshNoData() {
        srl?.finishRefresh(false)
    }

    /**
     * 无网络
     */
    override fun onRefreshNoNetwork() {
        srl?.finishRefresh(false)
    }

    override fun onRefreshConnectError() {
        srl?.finishRefresh(false)
    }

    override fun onRefreshTimeOut() {
        srl?.finishRefresh(false)
    }

}

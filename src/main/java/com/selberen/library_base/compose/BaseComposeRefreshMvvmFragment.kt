/*
 * Base fragment for Compose screens with pull-to-refresh, built on the view model's refresh_state
 * LiveData. RefreshView observes that state as Compose state and shows the spinner while it is
 * REFRESHING. A pull on the header calls viewModel.onRefreshing() and then onGetData().
 * Separately, initView observes the same LiveData and passes each state to one of the IRefreshData
 * callbacks, which are empty here for subclasses to override. It then registers the rlst observer
 * through addRlstObserve.
 */
package com.selberen.library_base.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.selberen.library_base.interfaces.IRefreshData
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel.RefreshStateVM
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_common.R
import com.selberen.library_compose_refresh.NestedScrollMode
import com.selberen.library_compose_refresh.UltraSwipeRefresh
import com.selberen.library_compose_refresh.rememberUltraSwipeRefreshState

abstract class BaseComposeRefreshMvvmFragment<VM : BaseRefreshViewModel<out BaseRepository, out Any>> :
    BaseComposeMvvmFragment<VM>(), IRefreshData {

    /**
     * Wraps [content] in a pull-to-refresh container driven by the view model's refresh state.
     */
    @Composable
    protected open fun RefreshView(content: @Composable () -> Unit) {
        val swipeRefreshState = rememberUltraSwipeRefreshState()
        val state by viewModel.refresh_state.observeAsState()
        // This is set again on every recomposition, so the indicator follows the LiveData. Any
        // value other than REFRESHING hides it, including null before the first emission.
        swipeRefreshState.isRefreshing = state == RefreshStateVM.REFRESHING

        UltraSwipeRefresh(
            state = swipeRefreshState,
            onRefresh = {
                viewModel.onRefreshing()
                onGetData()
            },
            onLoadMore = { },
            modifier = Modifier.background(colorResource(R.color.white)),
            headerScrollMode = NestedScrollMode.Translate,
            footerScrollMode = NestedScrollMode.Translate,
            swipeEnabled = true,
            headerIndicator = BaseComposeRefreshMvvmFragmentIndicators.headerIndicator,
            footerIndicator = BaseComposeRefreshMvvmFragmentIndicators.footerIndicator,
        ) {
            content()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewModel.refresh_state.observe(this) {
            when (it) {
                RefreshStateVM.REFRESHING -> onRefreshing()
                RefreshStateVM.REFRESH_SUCCESS -> onRefreshSuccess()
                // refresh_error is force-unwrapped, so it has to be set before REFRESH_ERROR is
                // posted; if it is null, this line throws.
                RefreshStateVM.REFRESH_ERROR -> onRefreshError(viewModel.refresh_error!!)
                RefreshStateVM.REFRESH_NO_NETWORK -> onRefreshNoNetwork()
                RefreshStateVM.REFRESH_CONNECT_ERROR -> onRefreshConnectError()
                RefreshStateVM.REFRESH_NO_DATA -> onRefreshNoData()
                RefreshStateVM.REFRESH_TIMEOUT -> onRefreshTimeOut()
                else -> {}
            }
        }
        // This runs after the state observer is registered, once for each initView call.
        addRlstObserve()

    }

    protected open fun addRlstObserve() {
        // By default the size is read and thrown away, so nothing reacts to list changes unless a
        // subclass overrides this.
        viewModel!!.rlst.observe(this) {
            it?.size
        }
    }

    /**
     * Each state callback is empty here; subclasses override the ones they need to show empty,
     * success, error or network UI.
     */
    override fun onRefreshNoData() {}
    override fun onRefreshSuccess() {}

    override fun onRefreshing() {}
    override fun onRefreshError(e: Throwable) {}
    override fun onRefreshNoNetwork() {}
    override fun onRefreshTimeOut() {}
    override fun onRefreshConnectError() {}
}

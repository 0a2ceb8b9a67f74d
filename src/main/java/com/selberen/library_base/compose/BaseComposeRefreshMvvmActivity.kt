/*
 * Base activity that connects a BaseRefreshViewModel to a Compose pull-to-refresh wrapper and to
 * the IRefreshData callbacks. RefreshView takes the spinner state from the view model's
 * refresh_state, and a pull calls viewModel.onRefreshing() and then onGetData(). initView observes
 * the same refresh_state, sends each value to an overridable callback (all empty here) and then
 * attaches the list observer through addRlstObserve.
 */
package com.selberen.library_base.compose

import android.os.Bundle

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.selberen.library_base.R
import com.selberen.library_base.interfaces.IRefreshData
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel.RefreshStateVM
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_compose_refresh.NestedScrollMode
import com.selberen.library_compose_refresh.UltraSwipeRefresh
import com.selberen.library_compose_refresh.rememberUltraSwipeRefreshState

abstract class BaseComposeRefreshMvvmActivity<VM : BaseRefreshViewModel<out BaseRepository, out Any>> :
    BaseComposeMvvmActivity<VM>(), IRefreshData {

    override fun getLayoutId() = R.layout.base_activity_compose

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRootView
    }

    @Composable
    protected open fun RefreshView(content: @Composable () -> Unit) {
        // The state is remembered across recompositions, but isRefreshing is reassigned on every
        // recomposition from the observed LiveData. The spinner therefore follows the view model;
        // a null value before the first emission compares as not refreshing.
        val swiperefresh_state = rememberUltraSwipeRefreshState()
        swiperefresh_state.isRefreshing =
            viewModel.refresh_state.observeAsState().value == BaseRefreshViewModel.RefreshStateVM.REFRESHING
        // onLoadMore is a no-op, so this wrapper handles pull-down refresh only.
        UltraSwipeRefresh(
            state = swiperefresh_state,
            onRefresh = {
                viewModel.onRefreshing()
                onGetData()
            },
            modifier = Modifier.background(colorResource(com.selberen.library_common.R.color.white)),
            headerScrollMode = NestedScrollMode.Translate,
            footerScrollMode = NestedScrollMode.Translate,
            headerIndicator = BaseComposeRefreshMvvmActivityIndicators.headerIndicator,
            footerIndicator = BaseComposeRefreshMvvmActivityIndicators.footerIndicator,
            onLoadMore = {}, content = content,
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The observer is bound to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        viewModel.refresh_state.observe(this) {
            when (it) {
                // A null state calls no callback.
                null -> {
                }

                RefreshStateVM.REFRESHING -> onRefreshing()
                RefreshStateVM.REFRESH_SUCCESS -> onRefreshSuccess()
                // The view model must set refresh_error before it emits REFRESH_ERROR; a null
                // value here throws a NullPointerException.
                RefreshStateVM.REFRESH_ERROR -> onRefreshError(viewModel.refresh_error!!)

                RefreshStateVM.REFRESH_NO_NETWORK -> onRefreshNoNetwork()
                RefreshStateVM.REFRESH_CONNECT_ERROR -> onRefreshConnectError()
                RefreshStateVM.REFRESH_NO_DATA -> onRefreshNoData()

                RefreshStateVM.REFRESH_TIMEOUT -> onRefreshTimeOut()
            }
        }
        addRlstObserve()
    }

    /**
     * This is called once from initView, after the state observer. Override it to react to list
     * changes; calling it again registers another observer.
     */
    protected open fun addRlstObserve() {
        viewModel.rlst.observe(this) {
            val size = it?.size ?: 0
        }
    }

    /**
     * These callbacks are empty defaults for subclasses to override. They are invoked on the main
     * thread by the refresh_state observer in initView.
     */
    override fun onRefreshing() {
    }

    override fun onRefreshSuccess() {
    }

    override fun onRefreshError(e: Throwable) {
    }

    override fun onRefreshTimeOut() {
    }

    override fun onRefreshNoData() {
    }

    override fun onRefreshNoNetwork() {
    }

    override fun onRefreshConnectError() {
    }
}

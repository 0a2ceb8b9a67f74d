/*
 * Compose activity that creates its view model from the subclass's type argument and routes the
 * view model's load state and dialog state to page callbacks. initOnCreate fixes the order: status
 * bar, view model, view and state observers, isInit flag, subclass observers, flow collection,
 * then an optional first onGetData. onRetry reuses onGetData.
 */
package com.selberen.library_base.compose

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_base.mvvm.base.BaseViewModel
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.launch

/**
 * MVVM Activity
 * @ VM 需要继承BaseViewModel
 */
abstract class BaseComposeMvvmActivity<VM : BaseViewModel<out BaseRepository>> :
    BaseComposeActivity() {

    /**
     * viewModel 延时加载
     */
    lateinit var viewModel: VM

    fun isViewModelInitialized(): Boolean = this::viewModel.isInitialized

    override fun initOnCreate(savedInstanceState: Bundle?) {
        initStatusBar(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val pt: ParameterizedType = javaClass.genericSuperclass as ParameterizedType
        viewModel =
            ViewModelProvider(this).get(pt.actualTypeArguments[0] as Class<VM>)

        // Without a root view, setup stops after the view model is created: no views, observers or
        // first load.
        mRootView ?: return

        initView(savedInstanceState)
        viewModel.isInit = true
        initObserver()
        initFlowCollect()
        if (isInitViewGetData()) {
            onGetData()
        }
    }

    /**
     * 是否初始化界面时获取数据
     * 默认为 true
     */
    protected open fun isInitViewGetData(): Boolean {
        return true
    }

    /**
     * GetData-> 重试机制
     */
    protected open fun onGetData() {}

    /**
     * 对ViewModel的状态监听
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Each load state maps to one page callback; states not listed are ignored.
        viewModel.state.observe(this) {
            when (it) {
                BaseViewModel.LoadState.LOADING -> onLoading()
                BaseViewModel.LoadState.LOAD_SUCCESS -> onLoadSuccess()
                // LOAD_ERROR requires error to be non-null at this point; a null throws here.
                BaseViewModel.LoadState.LOAD_ERROR -> onLoadError(viewModel.error!!)
                BaseViewModel.LoadState.LOAD_NO_DATA -> onLoadNoData()
                BaseViewModel.LoadState.LOAD_NO_NETWORK -> onLoadNoNetwork()
                BaseViewModel.LoadState.LOAD_TIMEOUT -> onLoadTimeOut()
                BaseViewModel.LoadState.LOAD_CONNECT_ERROR -> onLoadConnectError()
                else -> {}
            }
        }

        viewModel.dialogState.observe(this) {
            if (it) showLoadingDialog() else hideLoadingDialog()
        }
    }

    override fun onRetry() {
        onGetData()
    }

    /**
     * 主界面订阅数据方法
     */
    protected open fun initObserver() {}

    protected open fun initFlowCollect() {}


    protected open fun collectOn(
        lifecycleSate: Lifecycle.State = Lifecycle.State.STARTED,
        block: suspend () -> Unit
    ) {
        // repeatOnLifecycle runs block each time the lifecycle reaches lifecycleSate (STARTED by
        // default), cancels it when the lifecycle drops below that state, and restarts it on
        // return.
        lifecycleScope.launch {
            repeatOnLifecycle(lifecycleSate) {
                block.invoke()
            }
        }
    }

}

/*
 * Base fragment for Compose screens that builds its ViewModel reflectively and wires the
 * ViewModel's load state to screen callbacks. initOnCreateView creates the ViewModel from the
 * subclass's first generic argument before the superclass builds the root view. onViewCreated then
 * observes the load state and runs initView, sets isInit, and runs initObserver and
 * initFlowCollect in that order. Finally it calls onGetData unless isInitViewGetData says
 * otherwise. viewModel is lateinit, so initOnCreateView must run before onViewCreated reads it.
 */
package com.selberen.library_base.compose

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.base.IMvvm
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/**
 * Description: 使用compose开发布局的mvvm的fragment的基类
 */
abstract class BaseComposeMvvmFragment<VM : BaseViewModel<out BaseRepository>> :
    BaseComposeFragment(), IMvvm {

    /**
     * 网络与数据的ViewModel
     */
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //观察网络请求状态
        viewModel.state.observe(viewLifecycleOwner, Observer { loadState ->
            when (loadState) {
                BaseViewModel.LoadState.LOADING -> onLoading()
                BaseViewModel.LoadState.LOAD_SUCCESS -> onLoadSuccess()
                BaseViewModel.LoadState.LOAD_NO_NETWORK -> onLoadNoNetwork()
                BaseViewModel.LoadState.LOAD_CONNECT_ERROR -> onLoadConnectError()
                BaseViewModel.LoadState.LOAD_NO_DATA -> onLoadNoData()
                BaseViewModel.LoadState.LOAD_TIMEOUT -> onLoadTimeOut()
                // error is asserted non-null, so the ViewModel must set error before it posts
                // LOAD_ERROR.
                BaseViewModel.LoadState.LOAD_ERROR -> onLoadError(viewModel.error!!)
                else -> {
                }
            }
        })
        initView(savedInstanceState)
        // isInit is set after initView and before any observers or collectors are registered.
        viewModel.isInit = true
        initObserver()
        initFlowCollect()

        //请求网络，获取数据
        if (isInitViewGetData()) {
            onGetData()
        }
    }


    protected open fun initObserver() {}

    protected open fun initFlowCollect() {}

    /**
     * 是否在初始化的时候就获取数据
     *
     * @return true为初始化的时候就获取数据，false为初始化的时候不获取数据。默认为true
     */
    protected open fun isInitViewGetData(): Boolean {
        return true
    }


    /**
     * 初始化vm
     *
     * @return 根布局
     */
    override fun initOnCreateView(): View? {
        // genericSuperclass is the concrete class's direct superclass, so class HomeFragment :
        // BaseComposeMvvmFragment<HomeVM>() yields HomeVM; a subclass whose direct superclass is
        // not parameterized fails this cast with ClassCastException.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val modelClass = type as Class<VM>
        // 通过类型创建vm,这里强制转换一下vm的类型,
        viewModel = ViewModelProvider(this)[modelClass]
        // viewModel is assigned before the superclass builds the view, so anything that call
        // triggers can already read it.
        val view = super.initOnCreateView()
        // 如果支持databinding
        view?.let {
            // Runs only when the superclass returns a non-null root view.
            onVMDBInitialized()
        }
        return view
    }

    /**
     * 绑定完成回调
     */
    protected open fun onVMDBInitialized() {}

    /**
     * 是否已初始化
     */
    fun isViewModelInitialized(): Boolean {
        // Lets callers check for the ViewModel before initOnCreateView has run without risking
        // UninitializedPropertyAccessException.
        return ::viewModel.isInitialized
    }

    /**
     * 请求网络获取数据
     */
    protected open fun onGetData() {

    }

    override fun onRetry() {
        // A retry repeats the same fetch that the initial load uses.
        onGetData()
    }


    protected fun collectOn(block: suspend () -> Unit) {
        lifecycleScope.launch {
            // The block is cancelled when the lifecycle drops below STARTED and restarted from the
            // beginning each time it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                block()
            }
        }
    }
}

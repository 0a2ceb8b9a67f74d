/*
 * Base activity that builds its ViewModel from the subclass's first type argument, binds the root
 * view with data binding, and turns the ViewModel's load state into the matching load callbacks.
 * initOnCreate sets things up in order: status bar, ViewModel, binding, initView (which registers
 * the observers), the isInit flag, initObserver and then an optional first onGetData. onRetry
 * reloads by calling onGetData again.
 */
package com.selberen.library_base.mvvm.base

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.selberen.library_base.base.BaseActivity

import java.lang.reflect.ParameterizedType

abstract class BaseMvvmActivity<VM : BaseViewModel<out BaseRepository>, DB : ViewDataBinding> :
    BaseActivity(), IMvvm {
    lateinit var abc: String
    lateinit var databinding: DB
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        // the first type argument of the subclass is the ViewModel class
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        viewModel = ViewModelProvider(this).get(type as Class<VM>)
        // Without a root view, setup stops here: the ViewModel exists, but databinding stays
        // uninitialized and no observers are registered.
        if (mRootView == null) {
            return
        }
        databinding = DataBindingUtil.bind<DB>(mRootView!!) as DB
        initView(savedInstanceState)
        viewModel.isInit = true
        initObserver()
        if (isInitViewGetData()) {
            onGetData()
        }
    }

    override fun onRetry() {
        onGetData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The observer is tied to this activity's lifecycle, so updates stop when it is destroyed.
        viewModel.state.observe(this, { state ->
            when (state) {
                BaseViewModel.LoadState.LOADING -> {
                    onLoading()
                }
                BaseViewModel.LoadState.LOAD_SUCCESS -> {
                    onLoadSuccess()
                }
                BaseViewModel.LoadState.LOAD_ERROR -> {
                    // LOAD_ERROR assumes viewModel.error was set before the state was posted; a
                    // null error throws here.
                    onLoadError(viewModel.error!!)
                }
                BaseViewModel.LoadState.LOAD_NO_NETWORK -> {
                    onLoadNoNetwork()
                }
                BaseViewModel.LoadState.LOAD_CONNECT_ERROR -> {
                    onLoadConnectError()
                }
                BaseViewModel.LoadState.LOAD_NO_DATA -> {
                    onLoadNoData()
                }
                BaseViewModel.LoadState.LOAD_TIMEOUT -> {
                    onLoadTimeOut()
                }
                else -> {}
            }

            viewModel.dialogState.observe(this, { isShow ->
                if(isShow) showLoadingDialog() else hideLoadingDialog()
            })
        })
    }
    protected open fun initObserver() {

    }

    /**
     * Override to return false to skip the automatic first load and call onGetData later.
     */
    protected open fun isInitViewGetData() = true

    protected open fun onGetData() {

    }

    /**
     * Reading viewModel before initOnCreate assigns it throws, so callers can check this first.
     */
    fun isViewModelInitialized(): Boolean = this::viewModel.isInitialized
}

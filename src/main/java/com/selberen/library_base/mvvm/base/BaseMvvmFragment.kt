/*
 * Provides a fragment base that builds its ViewModel from the first generic type argument, binds
 * the root view with data binding, and routes the ViewModel's load and dialog LiveData to
 * overridable hooks. initOnCreateView must run first because it sets the lateinit viewModel and
 * databinding that onViewCreated reads. onViewCreated registers observers, then calls initView,
 * marks the ViewModel initialised, calls initObserver and finally fetches data unless
 * isInitViewGetData returns false.
 */
package com.selberen.library_base.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selberen.library_base.base.BaseFragment
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmFragment<VM : BaseViewModel<out BaseRepository>, DB : ViewDataBinding> : BaseFragment(), IMvvm{

    lateinit var databinding: DB
    lateinit var viewModel: VM

    /*
        ViewModel 是否已经初始化
     */
    fun isViewModelInitialized(): Boolean{
        // Reading the lateinit viewModel before initOnCreateView assigns it throws, so callers can
        // check this first.
        return ::viewModel.isInitialized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Observers use viewLifecycleOwner, so they are dropped with the view and added again if the
     * view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //监听加载状态的改变
        viewModel.state.observe(viewLifecycleOwner, Observer { loadState ->
            when (loadState) {
                BaseViewModel.LoadState.LOADING -> {
                    onLoading()
                }

                BaseViewModel.LoadState.LOAD_SUCCESS -> {
                    onLoadSuccess()
                }

                BaseViewModel.LoadState.LOAD_ERROR -> {
                    // LOAD_ERROR must be posted only after error is set, or the non-null assertion
                    // throws.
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
            }
        })

        //监听loadingDialog的显隐
        viewModel.dialogState.observe(viewLifecycleOwner, Observer { aBoolean ->
            if (aBoolean!!) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        })

        // Hooks run in this order: views, the isInit flag, then subclass observers, then the first
        // load.
        initView(savedInstanceState)
        viewModel.isInit = true
        initObserver()

        if(isInitViewGetData()){
            onGetData()
        }
    }

    override fun initOnCreateView(): View? {
        // The cast needs the concrete subclass to pass a real class as VM directly in its extends
        // clause, because a type variable there cannot be cast to Class.
        var vm = (javaClass.genericSuperclass!! as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // Provider is scoped to this fragment, so the instance is kept across configuration
        // changes but not shared with the activity.
        viewModel = ViewModelProvider(this).get(vm)
        // A non-null getRootView result replaces inflating getLayoutId.
        var rootview: View? = getRootView()
        if (rootview == null){
            //初始化布局视图
            rootview = LayoutInflater.from(requireContext()).inflate(getLayoutId(), null)
        }
        if (rootview != null){
            mRootView = rootview

            //初始化binding
            mRootView!!.post {
                onRootViewPost()
            }
            // The root must come from a data-binding layout; otherwise bind gives null and the
            // assertion throws.
            val binding = DataBindingUtil.bind<ViewDataBinding>(mRootView!!)
            databinding = binding!! as DB
            // This is the first point where viewModel and databinding are both set.
            onVMDBInitialized()
        }
        return super.initLoad(rootview!!)
    }

    /**
     * Return false to skip the automatic load and call onGetData yourself.
     */
    protected open fun isInitViewGetData(): Boolean{
        return true
    }


    /*
        initObserver之前调用
     */
    protected open fun onVMDBInitialized(){
    }

    protected open fun initObserver(){
    }

    protected open fun onGetData(){

    }

    override fun onRetry() {
        onGetData()
    }

}

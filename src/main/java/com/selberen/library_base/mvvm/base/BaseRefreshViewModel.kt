/*
 * Is the view-model side of pull-to-refresh. It keeps an isRefreshing flag and the refresh_state,
 * refresh_error and rlst values that the refresh activity and fragment observe. The generic
 * onSetState* calls are routed to either the onRefresh* methods or the onLoad* methods, depending
 * on whether a pull is in progress. Each onRefresh* method clears the flag and posts one
 * RefreshStateVM.
 */
package com.selberen.library_base.mvvm.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IRefreshData
import java.lang.reflect.InvocationTargetException

/**
 * 下拉刷新ViewModel基类
 */
abstract class BaseRefreshViewModel<R : BaseRepository, RLST> @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
constructor(app: Application) : BaseViewModel<R>(app),
    IRefreshData {
    //下拉刷新
    enum class RefreshStateVM {
        /**
         * 下拉刷新状态
         */
        REFRESHING, //加载中
        REFRESH_SUCCESS, //加载成功
        REFRESH_ERROR, //加载失败
        REFRESH_TIMEOUT, //加载超时
        REFRESH_NO_DATA, //无数据
        REFRESH_NO_NETWORK, //无网络
        REFRESH_CONNECT_ERROR //连接服务器失败
    }

    /**
     * Is observed by the view base classes. Each value maps to exactly one view callback.
     */
    val refresh_state: MutableLiveData<RefreshStateVM> = MutableLiveData()
    /**
     * Is written only by onRefreshError, just before REFRESH_ERROR is posted.
     */
    var refresh_error: Throwable? = null
    val rlst: MutableLiveData<MutableList<RLST>> = MutableLiveData()
    /**
     * Is set by onRefreshing and cleared by every terminal onRefresh* method. It is the switch
     * that all the onSetState* methods test.
     */
    var isRefreshing = false
    override fun onRefreshing() {
        isRefreshing = true
        refresh_state.value = RefreshStateVM.REFRESHING
    }

    override fun onRefreshSuccess() {
        isRefreshing = false
        refresh_state.value = RefreshStateVM.REFRESH_SUCCESS
    }

    override fun onRefreshError(e: Throwable) {
        isRefreshing = false
        // The error must be stored before setting the value, because setValue notifies active
        // observers at once, and the view's REFRESH_ERROR branch reads refresh_error with !!.
        refresh_error = e
        refresh_state.value = RefreshStateVM.REFRESH_ERROR
    }

    override fun onRefreshNoData() {
        isRefreshing = false
        refresh_state.value = RefreshStateVM.REFRESH_NO_DATA
    }

    override fun onRefreshNoNetwork() {
        isRefreshing = false
        refresh_state.value = RefreshStateVM.REFRESH_NO_NETWORK
    }

    override fun onRefreshConnectError() {
        isRefreshing = false
        refresh_state.value = RefreshStateVM.REFRESH_CONNECT_ERROR
    }

    override fun onRefreshTimeOut() {
        isRefreshing = false
        refresh_state.value = RefreshStateVM.REFRESH_TIMEOUT
    }

    /**
     * For example, after a pull sets isRefreshing to true, onSetStateError(e) goes to
     * onRefreshError. That clears the flag, so a later error without a pull goes to onLoadError
     * instead.
     */
    override fun onSetStateStateSubscribe(){
        if(isRefreshing){
            onRefreshing()
        }else{
            onLoading()
        }
    }

    override fun onSetStateNoNetwork() {
        if(isRefreshing){
            onRefreshNoNetwork()
        }else{
            onLoadNoNetwork()
        }
    }

    override fun onSetStateConnectError() {
        if(isRefreshing){
            onRefreshConnectError()
        }else{
            onLoadConnectError()
        }
    }

    override fun onSetStateNoData() {
        if(isRefreshing){
            onRefreshNoData()
        }else{
            onLoadNoData()
        }
    }

    override fun onSetStateTimeout() {
        if(isRefreshing){
            onRefreshTimeOut()
        }else{
            onLoadTimeOut()
        }
    }

    override fun onSetStateError(e: Throwable) {
        if(isRefreshing){
            onRefreshError(e)
        }else{
            onLoadError(e)
        }
    }

    override fun onSetStateSuccess() {
        if(isRefreshing){
            onRefreshSuccess()
        }else{
            onLoadSuccess()
        }
    }

    /**
     * The list is published before the state. For example, an empty list posts rlst and then
     * NO_DATA, while a list of three items posts rlst and then SUCCESS.
     */
    protected open fun handleDataListSuccess(newList: MutableList<RLST>) {
        rlst.value=newList
        if (rlst.value!!.size == 0) {
            onSetStateNoData()
        } else {
            onSetStateSuccess()
        }
    }

    override fun onHandleSuccess(bean: Any, isSetState: Boolean) {
    }

}

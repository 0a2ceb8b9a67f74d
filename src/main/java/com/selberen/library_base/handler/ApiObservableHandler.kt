/*
 * Runs a network Observable on the io scheduler, delivers its items on the Android main thread,
 * and turns each BaseBean's code into either a success or an exception. Every error, whether built
 * from a response code or raised by the stream itself, goes first to the caller's IApiResult and
 * then to onHandleError, which may show a toast. The toast text depends on the exception type and,
 * for connection failures, on whether the device has a network at all. The isShowErrorToast flag
 * only silences toasts; the callback is still called.
 */
package com.selberen.library_base.handler

import com.selberen.library_base.R
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.exception.CodeException
import com.selberen.library_base.mvvm.exception.LoginTokenInvalidException
import com.selberen.library_base.mvvm.exception.NoDataException
import com.selberen.library_base.mvvm.exception.NoNetworkException
import com.selberen.library_common.LibraryCommon
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_common.util.NetworkUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.jvm.JvmStatic

import retrofit2.HttpException

class ApiObservableHandler {
    companion object {
        @JvmStatic
        fun <T : BaseBean> handle(
            obs: Observable<T>,
            result: IApiResult<T>,
            isShowErrorToast: Boolean = true
        ) {
            // Subscribing on io keeps the request off the main thread, and observing on the main
            // thread lets the callbacks and toasts touch the UI.
            obs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<T> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: T) {
                        // Only code 200 counts as success. Example: a bean with code 500 and msg
                        // "x" becomes CodeException(500, "x"), goes to result.onError, and then
                        // shows a toast reading "x".
                        if (t.code == 200) {
                            result.onSuccess(t)
                        } else if (t.code == 10000) {
                            // login token is no longer valid
                            LoginTokenInvalidException(t.msg).let {
                                result.onError(it)
                                // The caller's onError runs before the toast, so its handling
                                // happens first even when the toast is suppressed.
                                onHandleError(it, isShowErrorToast)
                            }
                        } else {
                            CodeException(t.code, t.msg).let {
                                result.onError(it)
                                onHandleError(it, isShowErrorToast)
                            }
                        }
                    }

                    // Stream failures such as connection errors, timeouts or Retrofit
                    // HttpException arrive here and go through the same callback-then-toast path
                    // as bad response codes.
                    override fun onError(e: Throwable) {
                        result.onError(e)
                        onHandleError(e, isShowErrorToast)
                    }

                    override fun onComplete() {

                    }
                })
        }

        @JvmStatic
        private fun onHandleError(e: Throwable, isShowErrorToast: Boolean) {
            // Only picks a toast message or none; it never rethrows. Exception types not matched
            // by any branch show nothing.
            if (e is NoNetworkException) {
                if (isShowErrorToast)
                    ToastUtil.show(LibraryCommon.context.resources.getString(R.string.network_no_network))
            } else if (e is ConnectException || e is UnknownHostException) {
                //ConnectException：服务器崩了,UnknownHostException 没网的一直连接
                if (!NetworkUtil.isNetworkAvailable(LibraryCommon.context)) {
                    // Connection and host failures check connectivity again, so the toast says "no
                    // network" when the device is offline and "connect error" only when a network
                    // exists.
                    if (isShowErrorToast)
                        ToastUtil.show(LibraryCommon.context.resources.getString(R.string.network_no_network))
                } else {
                    if (isShowErrorToast)
                        ToastUtil.show(LibraryCommon.context.resources.getString(R.string.network_connect_error))
                }
            } else if (e is SocketTimeoutException) {
                //超时
                if (!NetworkUtil.isNetworkAvailable(LibraryCommon.context)) {
                    // Timeouts are split the same way: offline gives the no-network text,
                    // otherwise the timeout text.
                    if (isShowErrorToast)
                        ToastUtil.show(LibraryCommon.context.resources.getString(R.string.network_no_network))
                } else {
                    if (isShowErrorToast)
                        ToastUtil.show(LibraryCommon.context.resources.getString(R.string.network_connect_timeout))
                }
            } else if (e is LoginTokenInvalidException || e is NoDataException) {
                // no toast for these
            } else if (e is CodeException) {
                // A CodeException with an empty message shows no toast.
                if (isShowErrorToast && e.msg.isNotEmpty())
                    ToastUtil.show(e.msg)
            } else if (e is HttpException) {
                if (isShowErrorToast && e.message != null)
                    ToastUtil.show(e.message!!)
            }
        }
    }
}

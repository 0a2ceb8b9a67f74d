/*
 * Base view model for refresh and load-more screens that registers an API error listener when it
 * is constructed. When an API error is a LoginTokenInvalidException, the listener calls
 * UserInfoManager.clearLogin(). Any other error type falls into the empty else branch and gets no
 * action.
 */
package com.selberen.library_business.viewmodel

import android.app.Application
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreViewModel
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.exception.LoginTokenInvalidException
import com.selberen.library_business.proxy.userinfo.UserInfoManager

open class BaseErrorRefreshLoadMoreViewModel<R : BaseRepository, RLST>(app: Application) :
    BaseRefreshLoadMoreViewModel<R, RLST>(app) {

    init {
        setApiErrorListener(object : BaseViewModel.IOnApiErrorListener {
            override fun onApiError(e: Throwable) {
                when (e) {
                    is LoginTokenInvalidException -> UserInfoManager.clearLogin()
                    else -> {}
                }
            }
        })
    }
}

/*
 * Extends BaseRefreshViewModel with a listener, registered in init, that calls
 * UserInfoManager.clearLogin() when an API error is a LoginTokenInvalidException. Any other
 * Throwable reaches the empty else branch and is left alone.
 */
package com.selberen.library_business.viewmodel

import android.app.Application
import com.selberen.library_base.mvvm.base.BaseRefreshViewModel
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.exception.LoginTokenInvalidException
import com.selberen.library_business.proxy.userinfo.UserInfoManager

open class BaseErrorRefreshViewModel<R: BaseRepository, RLST>(app: Application): BaseRefreshViewModel<R, RLST>(app) {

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

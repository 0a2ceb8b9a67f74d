/*
 * Base view model whose init block registers an API error listener. On a
 * LoginTokenInvalidException the listener clears the login and then requests user info by passing
 * ApiManager.api.getUserInfo() to handleApiDataObserver. That call's callback saves the returned
 * data, while other error types get no handling here.
 */
package com.selberen.library_business.viewmodel

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseRepository
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.exception.LoginTokenInvalidException
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.proxy.userinfo.UserInfoManager

open class BaseErrorViewModel<R: BaseRepository>(app: Application): BaseViewModel<R>(app) {

    init {
        setApiErrorListener(object : BaseViewModel.IOnApiErrorListener {
            override fun onApiError(e: Throwable) {
                when (e) {
                    is LoginTokenInvalidException -> {
                        UserInfoManager.clearLogin()
                        getUserInfo()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        // 接口观察者回调
        handleApiDataObserver(ApiManager.api.getUserInfo(), object : IApiResult<UserInfoBean> {
            override fun onSuccess(bean: UserInfoBean) {
                // Stores the bean's data field, not the whole response bean.
                UserInfoManager.saveUserInfo(bean.data)
            }

            override fun onError(e: Throwable) {
            }

        })
    }

}

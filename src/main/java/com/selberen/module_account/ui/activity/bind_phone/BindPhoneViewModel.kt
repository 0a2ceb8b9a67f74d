/*
 * Holds the screen's mode flag and three LiveData values, and turns repository Observables into
 * them through handleApiDataObserver. sendVerify reports success or failure through
 * sendVerifySuccess and zeroes the countdown on error. changeBindPhone follows a successful bind
 * request with a user info fetch, stores that result and signals bindPhoneState.
 */
package com.selberen.module_account.ui.activity.bind_phone

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_base.mvvm.base.beanFlatMap
import com.selberen.library_business.api.ApiManager
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_network.bean.BaseBean

class BindPhoneViewModel(app: Application) : BaseViewModel<BindPhoneRepository>(app) {

    /**
     * 是否是修改绑定手机
     */
    var isChangeBindPhone = false
    /**
     * Seconds left before another code may be requested; 0 means idle and is the starting value.
     */
    val verifyCountDown = MutableLiveData(0)
    val sendVerifySuccess = MutableLiveData<Boolean>()
    val bindPhoneState = MutableLiveData<Boolean>()

    fun sendVerify(phone: String) {
        val observable = repository!!.sendVerifyCode(phone)
        handleApiDataObserver(observable, object : IApiResult<BaseBean> {
            override fun onSuccess(bean: BaseBean) {
                sendVerifySuccess.value = true
            }

            override fun onError(e: Throwable) {
                // Set before the failure flag, so the activity's label is already idle when it
                // disposes its timer.
                verifyCountDown.value = 0
                sendVerifySuccess.value = false
            }

        })
    }

    fun setCountDown(countDown: Int) {
        verifyCountDown.value = countDown
    }

    fun changeBindPhone(phone: String, code: String) {
        val observable =
            repository!!.changeBindPhone(phone, code).beanFlatMap {
                ApiManager.api.getUserInfo()
            }
        handleApiDataObserver(observable, object : IApiResult<UserInfoBean> {
            override fun onSuccess(bean: UserInfoBean) {
                UserInfoManager.saveUserInfo(bean.data)
                bindPhoneState.value = true
            }

            override fun onError(e: Throwable) {
                bindPhoneState.value = false
            }

        })
    }

}

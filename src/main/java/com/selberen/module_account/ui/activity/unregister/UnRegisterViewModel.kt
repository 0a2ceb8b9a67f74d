/*
 * Runs the account-deletion screen. It asks the server to send a verification code for a phone
 * number, then deletes the account using either that phone and code or a code from WeChat or
 * Huawei. Each result is published through LiveData for the UI to observe. All three deletion
 * paths share the same success steps: they set unregisterState to true, clear the stored login and
 * post an UnRegisterEvent on the default EventBus.
 */
package com.selberen.module_account.ui.activity.unregister

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.event.account.UnRegisterEvent
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_network.bean.BaseBean
import org.greenrobot.eventbus.EventBus

class UnRegisterViewModel(app: Application) : BaseViewModel<UnRegisterRepository>(app){
    /**
     * Starts at 0 so observers get a value at once. setCountDown writes it with setValue, which
     * must happen on the main thread.
     */
    val verifyCountDown = MutableLiveData<Int>(0)
    /**
     * Has no initial value, so observers hear nothing until a send request finishes. It is then
     * true on success and false on error.
     */
    val sendVerifySuccess = MutableLiveData<Boolean>()
    val unregisterState = MutableLiveData<Boolean>()

    var registerType = 1

    fun setCountDown(countDown: Int) {
        verifyCountDown.value = countDown
    }

    fun sendVerify(phone: String) {
        // The !! throws a NullPointerException if the base class has not supplied a repository.
        handleApiDataObserver(repository!!.sendUnRegisterVerify(phone), object : IApiResult<BaseBean> {
            override fun onSuccess(bean: BaseBean) {
                sendVerifySuccess.value = true
            }

            override fun onError(e: Throwable) {
                sendVerifySuccess.value = false
            }
        })
    }

    /**
     * 微信注销
     */
    fun unregisterByWx(code: String) {
        handleApiDataObserver(repository!!.unregisterByWx(code), object : IApiResult<BaseBean> {
            override fun onSuccess(bean: BaseBean) {
                // On success the login is cleared before UnRegisterEvent is posted, so it is
                // already gone when the event goes out.
                unregisterState.value = true
                UserInfoManager.clearLogin()
                EventBus.getDefault().post(UnRegisterEvent())
            }
            override fun onError(e: Throwable) {
                // On failure only the flag changes, and the stored login is kept.
                unregisterState.value = false
            }
        })
    }

    fun unregisterByHuawei(code: String) {
        handleApiDataObserver(repository!!.unregisterByHuawei(code), object : IApiResult<BaseBean> {
            override fun onSuccess(bean: BaseBean) {
                unregisterState.value = true
                UserInfoManager.clearLogin()
                EventBus.getDefault().post(UnRegisterEvent())
            }
            override fun onError(e: Throwable) {
                unregisterState.value = false
            }
        })
    }

    /**
     * 手机注销
     */
    fun unregister(phone: String, code: String) {
        handleApiDataObserver(repository!!.unregister(phone, code), object : IApiResult<BaseBean> {
            override fun onSuccess(bean: BaseBean) {
                unregisterState.value = true
                UserInfoManager.clearLogin()
                EventBus.getDefault().post(UnRegisterEvent())
            }
            override fun onError(e: Throwable) {
                unregisterState.value = false
            }
        })
    }
}

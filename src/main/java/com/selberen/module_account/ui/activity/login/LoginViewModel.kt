/*
 * Drives the login screen for phone-code, WeChat and Huawei sign-in, and reports each outcome
 * through its own LiveData for the UI to observe. Each login chains two requests: the provider
 * login, whose string data is stored with UserInfoManager.saveLogin, and then a user-info fetch.
 * When the chain succeeds, the user info is saved, a login event is posted, a VipStateChangeEvent
 * is sent if VIP status changed, and the state becomes SUCCESS. In onError the stored login is
 * cleared and the state becomes ERROR. The privacy-consent flag is kept in SharedPreferences, and
 * the code countdown is set by the caller through setCountDown.
 */
package com.selberen.module_account.ui.activity.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.bean.user.UserInfoBean
import com.selberen.library_business.event.account.VipStateChangeEvent
import com.selberen.library_business.proxy.login.LoginEventProxy
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.helper.SharedPreferenceHelper
import com.selberen.library_network.bean.BaseBean
import com.selberen.library_network.bean.BaseStringDataBean
import org.greenrobot.eventbus.EventBus

class LoginViewModel(app: Application) : BaseViewModel<LoginRepository>(app) {
    //发送验证码后倒计时
    val verifyCountDown = MutableLiveData(0)

    //手机号登录状态
    val loginState = MutableLiveData<LoginState>()

    //微信登录状态
    val wxLoginState = MutableLiveData<LoginState>()

    //华为登录状态
    val huaweiLoginState = MutableLiveData<LoginState>()

    //发送验证码是否成功
    val sendVerifySuccess = MutableLiveData<Boolean>()

    /**
     * Reads the stored consent flag from the "login" preferences file. isCheckPrivacyPolicy copies
     * this value once, when the view model is built.
     */
    fun getCheckPrivacyPolicy(): Boolean {
        return SharedPreferenceHelper.getBoolean(
            "login",
            "checkPrivacyPolicy"
        )
    }

    //是否已勾选同意隐私政策
    @JvmField
    var isCheckPrivacyPolicy: Boolean = getCheckPrivacyPolicy()

    /**
     * Only writes the stored flag and leaves isCheckPrivacyPolicy unchanged, so a caller that
     * changes consent must also set that field to keep the two in step.
     */
    fun setCheckPrivacyPolicy(isCheck: Boolean) {
        SharedPreferenceHelper.setBoolean(
            "login",
            "checkPrivacyPolicy",
            isCheck
        )
    }

    //更新IP
    fun updateClientIp() {
        // The empty success callback throws the response away, so the request is made only for its
        // effect.
        handleApiDataObserver(repository!!.updateClientIp(),
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                }
            }, false, false, false)
    }

    //手机号登录
    fun login(phone: String, code: String) {
        // VIP status is captured before login so onSuccess can compare it with the fetched
        // account. For example, a non-VIP user (false) who signs into a VIP account (true)
        // triggers an event, while true followed by true posts nothing.
        val isVipOld = UserInfoManager.isVip()
        // saveLogin runs before getUserInfo is built, so the user-info request follows the stored
        // login. Downstream, the user-info response replaces the login response.
        val responseObservable =
            repository!!.login(phone, code).flatMap { stringBean: BaseStringDataBean ->
                UserInfoManager.saveLogin(stringBean.data, true)
                // Only phone login refreshes the client IP. That call goes through its own
                // handleApiDataObserver, so its result never reaches this chain.
                updateClientIp()
                repository!!.getUserInfo()
            }
        handleApiDataObserver(
            responseObservable,
            object : IApiResult<UserInfoBean> {
                // User info is saved before isVip() is read again, so isVipNow reflects the
                // account that was just fetched.
                override fun onSuccess(bean: UserInfoBean) {
                    UserInfoManager.saveUserInfo(bean.data)
                    LoginEventProxy.postLoginSuccessEvent()
                    val isVipNow = UserInfoManager.isVip()
                    if (isVipNow != isVipOld) {
                        EventBus.getDefault().post(VipStateChangeEvent(isVipNow))
                    }
                    loginState.setValue(LoginState.SUCCESS)
                }

                // Clearing here also undoes the first step's saveLogin when only getUserInfo
                // fails.
                override fun onError(e: Throwable) {
                    UserInfoManager.clearLogin()
                    loginState.setValue(LoginState.ERROR)
                }
            })
    }

    //微信登录
    fun wxlogin(code: String) {
        // This uses the same two-step flow as phone login but skips the IP update, and its outcome
        // goes to wxLoginState.
        val isVipOld = UserInfoManager.isVip()
        val responseObservable =
            repository!!.wxlogin(code).flatMap { stringBean: BaseStringDataBean ->
                UserInfoManager.saveLogin(stringBean.data, true)
                repository!!.getUserInfo()
            }
        handleApiDataObserver(
            responseObservable,
            object : IApiResult<UserInfoBean> {
                override fun onSuccess(bean: UserInfoBean) {
                    UserInfoManager.saveUserInfo(bean.data)
                    LoginEventProxy.postLoginSuccessEvent()
                    val isVipNow = UserInfoManager.isVip()
                    if (isVipNow != isVipOld) {
                        EventBus.getDefault().post(VipStateChangeEvent(isVipNow))
                    }
                    wxLoginState.setValue(LoginState.SUCCESS)
                }

                override fun onError(e: Throwable) {
                    UserInfoManager.clearLogin()
                    wxLoginState.setValue(LoginState.ERROR)
                }
            })
    }

    //华为登录
    fun huaweiLogin(code: String) {
        // This uses the same flow as wxlogin, except that the code travels as a JSON body, and its
        // outcome goes to huaweiLoginState.
        val isVipOld = UserInfoManager.isVip()
        val responseObservable =
            repository!!.huaweiLogin(code).flatMap { stringBean: BaseStringDataBean ->
                UserInfoManager.saveLogin(stringBean.data, true)
                repository!!.getUserInfo()
            }
        handleApiDataObserver(
            responseObservable,
            object : IApiResult<UserInfoBean> {
                override fun onSuccess(bean: UserInfoBean) {
                    UserInfoManager.saveUserInfo(bean.data)
                    LoginEventProxy.postLoginSuccessEvent()
                    val isVipNow = UserInfoManager.isVip()
                    if (isVipNow != isVipOld) {
                        EventBus.getDefault().post(VipStateChangeEvent(isVipNow))
                    }
                    huaweiLoginState.setValue(LoginState.SUCCESS)
                }

                override fun onError(e: Throwable) {
                    UserInfoManager.clearLogin()
                    huaweiLoginState.setValue(LoginState.ERROR)
                }
            })
    }

    //获取验证码
    fun sendVerify(phone: String) {
        handleApiDataObserver(
            repository!!.sendVerifyCode(phone),
            object : IApiResult<BaseBean> {
                override fun onSuccess(bean: BaseBean) {
                    // Success only reports that the code was sent. The countdown is started by
                    // whoever calls setCountDown.
                    sendVerifySuccess.setValue(true)
                }

                override fun onError(e: Throwable) {
                    // Resetting to 0 stops any countdown the caller started before the request
                    // finished.
                    verifyCountDown.setValue(0)
                    sendVerifySuccess.setValue(false)
                }
            })
    }

    /**
     * Like every LiveData update in this class, this uses setValue, so it must run on the main
     * thread.
     */
    fun setCountDown(countDown: Int) {
        verifyCountDown.setValue(countDown)
    }

    /**
     * There is no loading value, so observers receive a state only when a request ends.
     */
    enum class LoginState {
        SUCCESS, ERROR
    }
}

/*
 * Lets any caller announce a successful login by posting a fresh LoginSuccessEvent on the default
 * EventBus.
 */
package com.selberen.library_business.proxy.login

import com.selberen.library_business.event.account.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus

/** 登录成功事件代理 */
class LoginEventProxy {
    companion object {
        @JvmStatic
        fun postLoginSuccessEvent() {
            EventBus.getDefault().post(LoginSuccessEvent())
        }
    }

}

/*
 * Declares the callback a receiver implements to handle a LoginSuccessEvent.
 */
package com.selberen.library_business.proxy.login

import com.selberen.library_business.event.account.LoginSuccessEvent

/** 登录成功事件监听器 */
interface IOnLoginSuccessEventListener {
    fun onLoginSuccessEvent(event: LoginSuccessEvent)
}

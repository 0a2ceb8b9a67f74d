package com.selberen.library_business.event.account

/**
 * @Description 登录成功事件
 */
class LoginSuccessEvent

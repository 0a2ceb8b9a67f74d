package com.selberen.library_business.event.account

/**
 * @Description 登出事件
 */
class LogoutEvent(val oldUserId: Int)

package com.selberen.library_business.event.wx

/**
 * @Description 微信登录回调Event
 */
class WXLoginRespEvent(val errCode: Int, val code: String)

package com.selberen.library_business.event.wx

/**
 * @Description 微信支付回调事件
 */
class WXPayRespEvent(val errCode: Int)

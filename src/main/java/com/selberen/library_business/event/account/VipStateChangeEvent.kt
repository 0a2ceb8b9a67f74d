package com.selberen.library_business.event.account

/***
 * @Description 用户Vip状态变化事件
 */
class VipStateChangeEvent(val isVip: Boolean)

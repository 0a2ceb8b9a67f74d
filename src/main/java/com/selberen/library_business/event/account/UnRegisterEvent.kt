package com.selberen.library_business.event.account

/**
 * @Description 注销成功事件
 */
class UnRegisterEvent

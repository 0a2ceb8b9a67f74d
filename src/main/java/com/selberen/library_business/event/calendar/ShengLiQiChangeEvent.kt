package com.selberen.library_business.event.calendar

/**
 * @Description 生理期变化事件
 */
class ShengLiQiChangeEvent

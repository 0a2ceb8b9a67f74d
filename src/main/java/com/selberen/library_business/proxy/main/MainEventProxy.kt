/*
 * Switches main tabs indirectly: each static method posts a new, field-less event object on the
 * default EventBus, so subscribers can tell the requested tab apart only by the event's type
 * (ToHomeEvent, ToAlmanacEvent, ToWeatherEvent, ToMineEvent).
 */
package com.selberen.library_business.proxy.main

import org.greenrobot.eventbus.EventBus

/** 主页 Tab 切换事件代理 */
class MainEventProxy {
    companion object {
        /** 跳转到首页 */
        @JvmStatic
        fun postToHomeEvent() {
            EventBus.getDefault().post(ToHomeEvent())
        }

        /** 跳转到日历 */
        @JvmStatic
        fun postToAlmanacEvent() {
            EventBus.getDefault().post(ToAlmanacEvent())
        }

        /** 跳转到天气 */
        @JvmStatic
        fun postToWeatherEvent() {
            EventBus.getDefault().post(ToWeatherEvent())
        }

        /** 跳转到我的 */
        @JvmStatic
        fun postToMineEvent() {
            EventBus.getDefault().post(ToMineEvent())
        }
    }
}

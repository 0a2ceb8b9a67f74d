/*
 * Carries a home-screen interstitial ad outcome as one of three type codes: shown, failed, or
 * closed.
 */
package com.selberen.library_business.event.home

/**
 * @Description 首页插屏广告回调事件
 */
class HomeInsertScreenAdvertEvent(val type: Int) {
    companion object {
        //插屏广告展示成功
        const val INSERT_SCREEN_TYPE_SUCCESS = 1

        //插屏广告展示错误
        const val INSERT_SCREEN_TYPE_ERROR = 2

        //插屏广告关闭
        const val INSERT_SCREEN_TYPE_CLOSE = 3
    }
}

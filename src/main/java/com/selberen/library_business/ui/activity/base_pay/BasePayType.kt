/*
 * Holds the integer codes used for payType: 1 WeChat Pay, 2 Alipay.
 */
package com.selberen.library_business.ui.activity.base_pay

class BasePayType {
    companion object {
        // 微信支付
        const val PAY_TYPE_WX = 1
        // 支付宝支付
        const val PAY_TYPE_ALIPAY = 2
    }
}

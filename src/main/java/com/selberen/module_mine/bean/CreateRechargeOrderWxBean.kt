/*
 * Models a create-order response that pairs wxPay data with the gold order id.
 */
package com.selberen.module_mine.bean

import com.selberen.library_business.bean.pay.WxPayBean
import com.selberen.library_network.bean.BaseBean

/**
 * 创建充值订单bean
 */
data class CreateRechargeOrderWxBean(
    val data: DataBean,
) : BaseBean() {

    /**
     * wxPay reuses the shared WxPayBean type rather than a nested class.
     */
    data class DataBean(
        val wxPay: WxPayBean,
        val goldOrderId: String,
    )
}

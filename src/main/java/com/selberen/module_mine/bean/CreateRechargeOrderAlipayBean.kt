/*
 * Models a create-order response that pairs an Alipay payload with the gold order id.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

/**
 * 创建充值订单bean
 */
data class CreateRechargeOrderAlipayBean(
    val data: DataBean,
) : BaseBean() {

    data class DataBean(
        val aliPay: AlipayBean,
        val goldOrderId: String,
    ) {

        /**
         * The Alipay part carries one body string.
         */
        data class AlipayBean(
            val body: String,
        )
    }
}

/*
 * Response of the Alipay order call, whose data holds the server's orderId and the aliPay body
 * string.
 */
package com.selberen.module_vip.bean

import com.selberen.library_network.bean.BaseBean

data class CreateVipRechargeOrderAlipayBean(
    val data: DataBean
) : BaseBean() {

    data class DataBean(
        val aliPay: AlipayBean,
        val orderId: String
    ) {

        data class AlipayBean(
            val body: String
        )
    }
}

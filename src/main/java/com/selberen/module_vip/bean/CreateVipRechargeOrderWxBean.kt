/*
 * Response of the WeChat order call, pairing the server's orderId with WxPayBean payment
 * parameters.
 */
package com.selberen.module_vip.bean

import com.selberen.library_business.bean.pay.WxPayBean
import com.selberen.library_network.bean.BaseBean

data class CreateVipRechargeOrderWxBean(
    val data: DataBean
) : BaseBean() {

    data class DataBean(
        val wxPay: WxPayBean,
        val orderId: String
    )
}

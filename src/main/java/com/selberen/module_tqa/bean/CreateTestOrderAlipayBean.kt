/*
 * Parses the Alipay test-order response: the Alipay body string plus the created testOrderId.
 */
package com.selberen.module_tqa.bean

import com.selberen.library_network.bean.BaseBean

data class CreateTestOrderAlipayBean(val data: DataBean) : BaseBean() {

    data class DataBean(val aliPay: AlipayBean, val testOrderId: String) {

        data class AlipayBean(val body: String)
    }
}

/*
 * Parses the WeChat Pay test-order response: a WxPayBean plus the created testOrderId.
 */
package com.selberen.module_tqa.bean

import com.selberen.library_business.bean.pay.WxPayBean
import com.selberen.library_network.bean.BaseBean

data class CreateTestOrderWxBean(val data: DataBean) : BaseBean() {

    data class DataBean(val wxPay: WxPayBean, val testOrderId: String)
}

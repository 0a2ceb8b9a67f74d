/*
 * Maps a created Wx recharge order to its WxPayBean, which may be null.
 */
package com.selberen.module_mine.ui.activity.recharge

import com.selberen.library_business.bean.pay.WxPayBean
import com.selberen.module_mine.bean.CreateRechargeOrderWxBean

private val wxPaySelector: (CreateRechargeOrderWxBean) -> WxPayBean? = { it.data.wxPay }

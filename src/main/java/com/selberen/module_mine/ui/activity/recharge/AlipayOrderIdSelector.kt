/*
 * Maps a created Alipay recharge order to its gold order id.
 */
package com.selberen.module_mine.ui.activity.recharge

import com.selberen.module_mine.bean.CreateRechargeOrderAlipayBean

private val alipayOrderIdSelector: (CreateRechargeOrderAlipayBean) -> String = { it.data.goldOrderId }

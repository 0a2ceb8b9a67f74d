/*
 * Maps a created Alipay recharge order to its aliPay body string.
 */
package com.selberen.module_mine.ui.activity.recharge

import com.selberen.module_mine.bean.CreateRechargeOrderAlipayBean

private val alipayBodySelector: (CreateRechargeOrderAlipayBean) -> String = { it.data.aliPay.body }

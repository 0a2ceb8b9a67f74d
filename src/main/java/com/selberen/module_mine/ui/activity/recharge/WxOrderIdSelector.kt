/*
 * Maps a created Wx recharge order to its gold order id.
 */
package com.selberen.module_mine.ui.activity.recharge

import com.selberen.module_mine.bean.CreateRechargeOrderWxBean

private val wxOrderIdSelector: (CreateRechargeOrderWxBean) -> String = { it.data.goldOrderId }

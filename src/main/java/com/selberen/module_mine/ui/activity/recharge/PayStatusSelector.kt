/*
 * Maps a gold order state response to its nullable payStatus code.
 */
package com.selberen.module_mine.ui.activity.recharge

import com.selberen.module_mine.bean.QueryGoldRechargeOrderStateBean

private val payStatusSelector: (QueryGoldRechargeOrderStateBean) -> Int? = { it.data.payStatus }

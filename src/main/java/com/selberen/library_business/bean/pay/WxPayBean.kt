/*
 * Holds seven string values, including prepayId and sign, as one immutable value.
 */
package com.selberen.library_business.bean.pay

data class WxPayBean(
    val appid: String,
    val partnerId: String,
    val prepayId: String,
    val packageVal: String,
    val nonceStr: String,
    val timestamp: String,
    val sign: String
)

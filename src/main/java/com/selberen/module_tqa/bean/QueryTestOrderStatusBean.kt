/*
 * Describes a test order status reply. It extends BaseBean and carries one nested record with
 * payment, amount, channel and transaction fields.
 */
package com.selberen.module_tqa.bean

import com.selberen.library_network.bean.BaseBean

/**
 * 查询测试订单状态
 */
data class QueryTestOrderStatusBean(val data: DataBean) :
    BaseBean() {
    /**
     * Every field is non-null, and payStatus stays a raw Int code.
     */
    data class DataBean(
        val id: Int,
        val payStatus: Int,
        val money: Float,
        val version: String,
        val channel: String,
        val packageName: String,
        val transactionId: String,
        val createTime: String,
    )
}

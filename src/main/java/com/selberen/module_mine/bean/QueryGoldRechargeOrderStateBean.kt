/*
 * Response model extending BaseBean that nests one order record, with pay status, money and gold,
 * under data.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseBean

data class QueryGoldRechargeOrderStateBean(val data: DataBean) : BaseBean() {

    data class DataBean(
        val id: Int,
        val userId: Int,
        val payStatus: Int,
        val money: Float,
        val gold: Int,
        val code: String
    )

}

/*
 * Response of the price list call, where data.openVipList holds one entry per plan with its id,
 * price, original price and month count.
 */
package com.selberen.module_vip.bean

import com.selberen.library_network.bean.BaseBean

data class VipPriceListBean(
    val data: DataBean
) : BaseBean() {

    data class DataBean(
        val openVipList: List<VipPriceItemBean>
    ) {

        data class VipPriceItemBean(
            val ordinaryId: Int,
            val ordinaryMoney: Float,
            val moneyOriginal: Float,
            val monthNumber: Int
        )
    }
}

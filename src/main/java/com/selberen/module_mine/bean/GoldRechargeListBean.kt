/*
 * Types BaseListDataBean with entries pairing an id, a gold amount and a money value.
 */
package com.selberen.module_mine.bean

import com.selberen.library_network.bean.BaseListDataBean

class GoldRechargeListBean : BaseListDataBean<GoldRechargeListBean.DataBean>() {

    data class DataBean(
        val id: Int,
        val gold: Int,
        val money: Float,
    )
}

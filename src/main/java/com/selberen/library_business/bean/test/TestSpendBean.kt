/*
 * Binds BaseListDataBean's element type to the nested DataBean, so each list entry is one
 * immutable DataBean.
 */
package com.selberen.library_business.bean.test

import com.selberen.library_network.bean.BaseListDataBean

class TestSpendBean : BaseListDataBean<TestSpendBean.DataBean>() {

    /**
     * Counts such as gold and purchaseNumber are Ints, while money and moneyDetainmentOne are
     * Floats.
     */
    data class DataBean(
        val id: Int,
        val gold: Int,
        val version: String,
        val stage: Int,
        val money: Float,
        val moneyDetainmentOne: Float,
        val haveSeen: Int,
        val purchaseNumber: Int,
    )
}

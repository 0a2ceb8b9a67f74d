/*
 * Plain data holder with no logic, passing its nested record as the base list bean's type
 * argument.
 */
package com.selberen.module_memo.bean.wooden_fish

import com.selberen.library_network.bean.BaseListDataBean

class AddGongDeBean : BaseListDataBean<AddGongDeBean.DataBean>() {
    data class DataBean(
        val id: Int,
        val headline: String,
        val myCondition: Int,
        val logoBright: String,
        val logoAsh: String,
        val type: Int
    )
}

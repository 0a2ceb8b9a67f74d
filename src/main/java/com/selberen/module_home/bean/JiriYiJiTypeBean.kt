/*
 * Lucky-days type list model: the list base holds ItemBean categories, each ordered by sort and
 * nesting ItemDayBean entries under luckydays.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseListDataBean

//吉日宜忌-宜忌日期类型实体类
class JiriYiJiTypeBean : BaseListDataBean<JiriYiJiTypeBean.ItemBean>() {

    /**
     * yiOrJi is a plain String, kept separately on both levels.
     */
    data class ItemBean(
        val id: Int,
        val typeName: String,
        val yiOrJi: String,
        val sort: Int,
        val luckydays: List<ItemDayBean>,
    ) {
        data class ItemDayBean(
            val id: Int,
            val property: String,//名称
            val typeId: Int,
            val yiOrJi: String,
            val isHot: Int,//是否热门，0/1（否/是）
        )
    }
}

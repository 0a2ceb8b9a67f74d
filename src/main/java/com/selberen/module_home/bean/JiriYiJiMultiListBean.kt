/*
 * Multi-layout list model: the list base holds TypeBean groups, each with a type code, a name and
 * ItemBean entries.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseListDataBean

//吉日宜忌-吉日宜忌多布局实体类
class JiriYiJiMultiListBean : BaseListDataBean<JiriYiJiMultiListBean.TypeBean>() {

    companion object {
        /**
         * Distinct codes 1 and 2, kept as compile-time constants for comparison.
         */
        const val JIRI_YIJI_MULTI_ITEM_TYPE_TITLE = 1
        const val JIRI_YIJI_MULTI_ITEM_TYPE_ITEM = 2
    }

    data class TypeBean(
        val type: Int,
        val name: String,
        val list: List<ItemBean>,
    ) {
        data class ItemBean(
            val name: String,
            val id: Int,
            val typeId: Int,
        )
    }
}

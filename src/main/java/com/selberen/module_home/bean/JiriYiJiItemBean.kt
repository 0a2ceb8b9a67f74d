/*
 * Gives BaseListDataBean its item type, DataBean, which pairs a property string with typeId,
 * yiOrJi and isHot.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseListDataBean

class JiriYiJiItemBean :
    BaseListDataBean<JiriYiJiItemBean.DataBean>() {
    data class DataBean(
        val id: Int,
        val property: String,
        val typeId: Int,
        val yiOrJi: String,
        val isHot: Int,
    )
}

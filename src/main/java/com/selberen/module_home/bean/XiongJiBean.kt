/*
 * Holds a response payload made of a title and a list of text entries, on top of BaseBean.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseBean

data class XiongJiBean(
    val `data`: DataBean
): BaseBean() {
    data class DataBean(
        val expList: List<String>,
        val title: String
    )
}

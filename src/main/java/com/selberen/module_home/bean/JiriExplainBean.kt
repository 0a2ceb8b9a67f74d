/*
 * Wraps a single keywordExplain string in DataBean, on top of BaseBean.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseBean

data class JiriExplainBean(
    val data: DataBean
) :BaseBean() {
    data class DataBean(
        val keywordExplain: String,
    )
}
